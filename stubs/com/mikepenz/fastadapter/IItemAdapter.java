// Stand-in for the list library's item adapter type.
package com.mikepenz.fastadapter;

public interface IItemAdapter<Model, Item> {
}
