package com.ironsource.adqualitysdk.sdk.device;

// A piece of work that MainThreadPoster runs or posts to a Handler
public interface Task extends Runnable {
}
