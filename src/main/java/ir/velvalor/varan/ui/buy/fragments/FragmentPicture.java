/*
 * Shows one picture whose address arrives in the fragment arguments under "PICTURE", loading it
 * with Glide while a progress bar spins and offering a refresh text if the load fails.
 * onCreateView binds the views through ButterKnife and then calls setUpViews, which starts the
 * request. The Glide listener hides the progress bar on either outcome and reveals the refresh
 * text only on failure. Tapping that text hides it again and reruns setUpViews, so each retry
 * issues a fresh request into the same ImageView.
 */
package ir.velvalor.varan.ui.buy.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import ir.velvalor.varan.R;

public class FragmentPicture extends Fragment {

    //butterknife
    @BindView(R.id.img_picture)
    ImageView img_picture;

    @BindView(R.id.prg)
    ProgressBar prg;

    @BindView(R.id.txt_refresh)
    TextView txt_refresh;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picture,container,false);
        // Binding must come before setUpViews, because the load touches prg, img_picture and
        // txt_refresh.
        ButterKnife.bind(this,view);

        setUpViews();

        return view;
    }

    private void setUpViews() {

        String address = getArguments().getString("PICTURE");
        prg.setVisibility(View.VISIBLE);
        // The placeholder color shows while loading and the error color replaces it on failure;
        // DiskCacheStrategy.ALL lets a retry or a later visit be served from the disk cache.
        Glide.with(getActivity()).load(address).placeholder(R.color.dark_blue_alpha).error(R.color.dark_blue).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                prg.setVisibility(View.GONE);
                txt_refresh.setVisibility(View.VISIBLE);
                Log.i("Glidelistener","onException : "+(e != null ? e.getMessage() : ""));
                // Returning false lets Glide still apply the error drawable to img_picture.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                prg.setVisibility(View.GONE);
                // Returning false leaves Glide to set the loaded drawable into img_picture itself.
                return false;
            }
        }).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_picture);

    }


    @OnClick(R.id.txt_refresh)
    public void refresh(){
        // Hidden before reloading so that it reappears only if this new attempt also fails.
        txt_refresh.setVisibility(View.GONE);
        setUpViews();
    }

}
