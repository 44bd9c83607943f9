/*
 * Declares computation, I/O and UI RxJava schedulers that implementations supply.
 */
package com.evlaza.android.utils.rx;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

    Scheduler computation();

    Scheduler io();

    Scheduler ui();
}
