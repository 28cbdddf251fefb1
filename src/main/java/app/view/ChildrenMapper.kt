/*
 * Gives a view's direct children as an iterator, or null for non-groups.
 */
package app.view

import android.view.View
import android.view.ViewGroup

object ChildrenMapper : (View) -> Iterator<Any?>? {

    override fun invoke(view: View): Iterator<Any?>? {

        if(view !is ViewGroup) return null
        return ViewIterator(view, 0)
    }
}
