package com.tencent.cloud.iov.recycler.item;

/**
 * 区块列表条目标记接口：BlockManager 按条目类型查找对应的 BlockLayout
 */
public interface IBlockItem {
}
