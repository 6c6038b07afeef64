package rs.co.jalnerex.aspen.gui.module.alertevents.search;

import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.api.service.ApiService;

/**
 * A search step run in the background: the task that does it, and its result once done.
 *
 * @param <T> the task
 * @param <R> the result
 */
public interface SearchTask<T, R> {

    ApiService apiService = Lookup.getDefault().lookup(ApiService.class);

    T getTask();

    R getResult();
}
