package com.zaldevik.wit.iov.message.view;

/**
 * The car-owner college page; it only links to other pages.
 */
public interface ICarOwnerCollegeView {
}
