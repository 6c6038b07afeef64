/*
 * Mutable holder for a skipped file's name, its DateRange and its SearchState. FileSkippedSupport
 * fills it through the setters before delivery.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners;

import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.SearchState;

public class FileSkippedEvent {
	
	private String fileName;
	private DateRange dateRange;
	private SearchState searchState;
	
	
	public String getFileName() {
		return fileName;
	}


	public void setFileName(String fileName) {
		this.fileName = fileName;
	}


	public DateRange getDateRange() {
		return dateRange;
	}


	public void setDateRange(DateRange dateRange) {
		this.dateRange = dateRange;
	}


	public SearchState getSearchState() {
		return searchState;
	}


	public void setSearchState(SearchState searchState) {
		this.searchState = searchState;
	}


	/**
	 * All fields start as null, so every getter returns null until its setter has run.
	 */
	public FileSkippedEvent()
	{
		
	}
}
