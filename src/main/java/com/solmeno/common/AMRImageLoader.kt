/*
 * Loads an image URL into an AppCompatImageView with Glide, using one drawable as both the loading
 * placeholder and the error image.
 */
package com.solmeno.common

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object AMRImageLoader {
    fun loadImages(
        ivImage: AppCompatImageView, imageUrl: String?, placeHolder: Int, radius: Int = 0
    ) {
        val glideBuilder = Glide.with(ivImage.context).load(imageUrl)
        // The transform is added only for a positive radius; it crops to the view first, then
        // rounds the corners.
        if (radius > 0) {
            glideBuilder.transform(CenterCrop(), RoundedCorners(radius))
        }
        glideBuilder.placeholder(placeHolder).error(placeHolder).into(ivImage)
    }
}
