package app.iov.order.module.lease.view;

/**
 * The lease order additional-info tab; it renders the order_info argument and calls nothing.
 */
public interface LeaseOrderAdditionalContractView {
}
