package com.ellaza.reciepieapp;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltavex.halawiyat.barida.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One row per recipe, in the order of the list, with its name and, where urls (the asset names
 * under pics/) holds "<id>.jpg", the picture pics/<id>.jpg.
 */
public class RecipeAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<RecipeModel> recipes;
	private List<String> urls;

	public RecipeAdapter(Context context, ArrayList<RecipeModel> recipes,
			List<String> urls) {
		this.context = context;
		this.recipes = recipes;
		this.urls = urls;
	}

	@Override
	public int getCount() {
		return recipes.size();
	}

	@Override
	public Object getItem(int position) {
		return recipes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return recipes.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_recipe_list, parent, false);
		}
		TextView name = convertView.findViewById(R.id.textView1);
		ImageView image = convertView.findViewById(R.id.imageView1);

		RecipeModel recipe = recipes.get(position);
		name.setText(recipe.getRecipeName());
		image.setImageDrawable(null);

		String picture = recipe.getId() + ".jpg";
		// urls is null when listing pics/ failed on the first load.
		if (urls != null && urls.contains(picture)) {
			try {
				InputStream istr = context.getAssets().open("pics/" + picture);
				image.setImageBitmap(BitmapFactory.decodeStream(istr));
				istr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return convertView;
	}

}
