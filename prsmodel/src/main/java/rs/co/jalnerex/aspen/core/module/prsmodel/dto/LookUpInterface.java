package rs.co.jalnerex.aspen.core.module.prsmodel.dto;

/**
 * Marker interface implemented by the rule set and group wrappers
 * 
 */
public interface LookUpInterface {

}
