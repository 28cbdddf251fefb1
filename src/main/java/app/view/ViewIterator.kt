/*
 * Iterates one of several sources, and type picks the behaviour: 0 ViewGroup children, 1 an
 * IndexedList, 2 an array, 3 SortedArrayMap entries from a start position, 4 ImmutableSortedSet
 * bit positions from high to low, 5 an iterable after skipping leading items. index is the shared
 * cursor: it counts up for types 0 to 3, down for type 4, and holds the remaining skip count for
 * type 5.
 */
package app.view

import android.view.ViewGroup
import collection.ImmutableSortedSet
import collection.SetElement
import collection.SortedArrayMap
import lists.IndexedList
import sequences.SequenceWrapper
import java.util.AbstractMap
import java.util.NoSuchElementException
import kotlin.math.pow

open class ViewIterator : MutableIterator<Any?>{

    constructor(source:Any?, type:Int){
        this.source = source
        this.type = type
    }

    constructor(array: Array<Any>):this(array, 2)

    constructor(sortedMap: SortedArrayMap, index: Int):this(sortedMap as Any?, 3){
        this.index = index
    }

    /**
     * Starting at size - 1 makes the first element describe the highest position, and the walk
     * ends after position 0.
     */
    constructor(immutableSortedSet: ImmutableSortedSet):this(immutableSortedSet, 4){
        index = immutableSortedSet.size - 1
    }

    /**
     * Here index is a skip count: that many items are discarded lazily on the first hasNext or
     * next call.
     */
    constructor(sequenceWrapper: SequenceWrapper):this(sequenceWrapper.iterable.iterator(), 5){
        index = sequenceWrapper.index
    }

    val source: Any?
    val type: Int
    var index = 0

    private fun clearState(){}

    override fun hasNext(): Boolean {
        return when(type){

            0-> index < (source as ViewGroup).childCount
            1-> (index < (source as IndexedList).size())
            2-> (index < (source as Array<out Any>).size)
            3-> index < (source as SortedArrayMap).keys.size
            4-> index >= 0
            else-> {
                // Skips the first elements while the remaining skip count is positive
                while(index > 0 && (source as Iterator<*>).hasNext()){
                    (source as Iterator<*>).next()
                    index--
                }

                (source as Iterator<*>).hasNext()
            }
        }
    }

    override fun next(): Any? {
        when(type){

            0->{
                return (source as ViewGroup).getChildAt(index++)
                    ?: throw IndexOutOfBoundsException()
            }

            1->{
                if(!hasNext()) throw NoSuchElementException()

                return (source as IndexedList).get(index++)
            }

            2->{
                try {
                    return (source as Array<out Any>)[index++]
                }   catch(e: ArrayIndexOutOfBoundsException){
                    // Stepping the cursor back leaves the iterator where it was, so hasNext stays
                    // false after a failed call.
                    index--
                    throw NoSuchElementException(e.message)
                }
            }

            3->{return with(source as SortedArrayMap){
                val key = keys[index]
                val value = values[index]

                index++

                AbstractMap.SimpleImmutableEntry(key, value)
            }}

            4->{
                val set = source as ImmutableSortedSet
                val mask = set.mask

                val element = SetElement()
                // The element reports whether bit index is set in the mask and a chunk size of two
                // to that power; with mask 0b1010, index 3 gives set with chunk size 8, and index
                // 2 gives unset with chunk size 4.
                element.bitSet = (mask and (1L shl index)) != 0L
                element.chunkSize = 2.0.pow(index).toInt()

                index--
                return element
            }

            else->{
                while(index > 0 && (source as Iterator<*>).hasNext()){
                    (source as Iterator<*>).next()
                    index--
                }

                return (source as Iterator<*>).next()
            }

        }
    }

    override fun remove() {
        when(type){
            // This removes the child last returned and steps the cursor back so no child is
            // skipped: after next returned child 2, index is 3; child 2 is removed, and index 2
            // now points at the former child 3.
            0->return (source as ViewGroup).removeViewAt(--index)
            1->throw UnsupportedOperationException("Operation is not supported for read-only collection")
            2->throw UnsupportedOperationException("Operation is not supported for read-only collection")
            3->throw UnsupportedOperationException("Can't remove elements from ImmutableSortedMap")
            4->return
            else->throw UnsupportedOperationException("Operation is not supported for read-only collection")

        }
    }

}
