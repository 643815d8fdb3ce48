package cz.ixvofen.mbtitest

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Glide's requests for a view.
 */
object ImageLoader {
    /**
     * Glide ties these requests to the fragment or activity that holds the view.
     */
    fun with(view: View): RequestManager = Glide.with(view)
}
