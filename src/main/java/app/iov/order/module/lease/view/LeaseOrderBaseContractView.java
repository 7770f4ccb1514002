package app.iov.order.module.lease.view;

/**
 * The lease order base tab; it renders the order_info argument and calls nothing.
 */
public interface LeaseOrderBaseContractView {
}
