package com.zaldevik.wit.iov.car.view;

/**
 * The vehicle health info page; it shows nothing that a presenter loads.
 */
public interface ICarHealthInfoView {
}
