/*
 * Shows famous people as rows, each with a circular picture and a name. Each picture is a file in
 * the app's assets, loaded through ImageLoader. Until it arrives, a placeholder is shown: the male
 * one for a null or "male" gender, the female one for any other value. A null list or a position
 * past its end binds nothing.
 */
package cz.ixvofen.mbtitest.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy

import cz.ixvofen.mbtitest.ImageLoader
import cz.ixvofen.mbtitest.R
import cz.ixvofen.mbtitest.model.LocalizedContent.FamousPerson

import de.hdodenhof.circleimageview.CircleImageView

class FamousPersonAdapter(private val items: List<FamousPerson>?) : RecyclerView.Adapter<FamousPersonAdapter.ViewHolder>() {
    class ViewHolder(view: View, type: Int) : RecyclerView.ViewHolder(view) {
        val pictureView: CircleImageView = view.findViewById(R.id.famousPicture)
        val nameView: TextView = view.findViewById(R.id.famousName)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (items == null || position >= items.size) {
            return
        }

        // item at selected position
        val model = items[position]

        // set picture
        val placeholderResId = if (model.gender == null || model.gender == "male") R.drawable.famous_picture_placeholder_m else R.drawable.famous_picture_placeholder_f
        val path = "file:///android_asset/" + model.pictureUrl
        val uri = Uri.parse(path)

        // Images skip the memory cache but are stored in Glide's disk cache, so a row shown again
        // reloads its picture from disk.
        ImageLoader.with(holder.pictureView)
                .load(uri)
                .placeholder(placeholderResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(holder.pictureView)

        // set name
        holder.nameView.text = model.name
    }

    override fun onCreateViewHolder(group: ViewGroup, type: Int): ViewHolder {
        val cv = LayoutInflater.from(group.context).inflate(R.layout.famous_person_item, group, false)
        return ViewHolder(cv, type)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0;
    }
}
