/*
 * Yields the view and then, for a ViewGroup, everything a ViewTreeIterator yields from its
 * children.
 */
package app.view

import android.view.View
import android.view.ViewGroup

class DescendantViewsGenerator(val view: View) {

    suspend fun SequenceScope<Any>.generate() {

        yield(view)

        if(view is ViewGroup){
            yieldAll(ViewTreeIterator(ViewIterator(view, 0)))
        }
    }
}
