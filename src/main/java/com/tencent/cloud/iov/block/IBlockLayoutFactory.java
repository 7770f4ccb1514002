package com.tencent.cloud.iov.block;

/**
 * Creates the block layout for a block item class.
 */
public interface IBlockLayoutFactory {

    <T> IBlockLayout<T> create(Class<? extends T> clazz);
}
