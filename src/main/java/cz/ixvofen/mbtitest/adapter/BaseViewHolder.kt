/*
 * Common parent type of ContentAdapter's row holders; T marks the model each one binds.
 */
package cz.ixvofen.mbtitest.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(view: View): RecyclerView.ViewHolder(view)
