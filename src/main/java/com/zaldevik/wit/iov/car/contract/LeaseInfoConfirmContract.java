package com.zaldevik.wit.iov.car.contract;

/**
 * The lease confirmation page: it only returns or opens the order, so it needs nothing loaded.
 */
public interface LeaseInfoConfirmContract {
}
