/*
 * Adapts a collector of book lists so it accepts maps of categories, and forwards one flat list of
 * every category's books for each map it receives.
 */
package cn.telleto.android.digitize.module.home.vm

import cn.telleto.android.digitize.pojo.ReadTraningBook
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory
import kotlinx.coroutines.flow.FlowCollector

class BookListCollector(val downstream: FlowCollector<List<ReadTraningBook>>) :
    FlowCollector<Map<String, ReadTraningBookCategory>> {
    suspend override fun emit(value: Map<String, ReadTraningBookCategory>) {
        // The books come out in the order that the map yields its values.
        val bookList = ArrayList(value.values)
        // Flatten the books of all categories into one list
        val books = bookList.flatMap { it.books }
        downstream.emit(books)
    }
}
