/*
 * Pairs a process name with a status value for XML exchange. Both are plain strings, so any number
 * or state the value stands for must be parsed by the caller; nothing here checks it.
 */
package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The status of one monitored server process.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "prometheusProcessStatus", propOrder = {"processName", "value"})
public class PrometheusProcessStatus {

    protected String processName;
    protected String value;

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String value) {
        this.processName = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
