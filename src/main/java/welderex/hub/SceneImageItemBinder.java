/*
 * Binds a scene image word sub-item into its data-binding layout by handing it to setData.
 */
package welderex.hub;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.databinding.LayoutSceneImgDefBinding;
import cn.telleto.android.digitize.pojo.SceneImageRectInfo;

/**
 * 场景练习区单词项的绑定器
 */
public class SceneImageItemBinder extends BindingAdapter2 {

	/**
	 * Requires a LayoutSceneImgDefBinding and a WordSubItem; any other pairing throws
	 * ClassCastException.
	 */
	@Override
	public void bind(@NonNull ViewDataBinding binding, @NonNull Object item, @NonNull RecyclerView.ViewHolder holder) {
		LayoutSceneImgDefBinding subBinding = (LayoutSceneImgDefBinding) binding;
		SceneImageRectInfo.WordSubItem wordSubItem = (SceneImageRectInfo.WordSubItem) item;
		subBinding.setData(wordSubItem);
	}

	/**
	 * Context and layout id pass straight to BindingAdapter2.
	 */
	public SceneImageItemBinder(Context context, int layoutId) {
		super(context, layoutId);
	}

}
