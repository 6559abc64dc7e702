/*
 * Data binding adapter for the imageUri attribute: Glide loads the string into the ImageView,
 * cropped to a circle, using the view's context.
 */
package com.lorrovex.bluetooth_recorder.utils;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class CustomAdapter {
    @BindingAdapter(value={"imageUri"})
    public static void setPhotoUri(ImageView imageView, String photoUri){
        RequestManager request= Glide.with(imageView.getContext());
        request.load(photoUri).circleCrop().into(imageView);
    }
}
