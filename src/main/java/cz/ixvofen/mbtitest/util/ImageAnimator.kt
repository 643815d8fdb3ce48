/*
 * Sets an animated vector drawable on an ImageView and starts its animation at once.
 */
package cz.ixvofen.mbtitest.util

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Build
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

object ImageAnimator {
    fun setAnimatedImageResource(imageView: ImageView, imageResId: Int) {
        // Below N the drawable is cast to the compat class, and from N on to the platform class. A
        // drawable of any other class makes the cast throw.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageView.setImageResource(imageResId)
            (imageView.drawable as AnimatedVectorDrawableCompat).start()
        } else {
            imageView.setImageResource(imageResId)
            (imageView.drawable as AnimatedVectorDrawable).start()
        }
    }
}
