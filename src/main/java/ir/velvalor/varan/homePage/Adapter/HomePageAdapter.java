/*
 * Shows a list of home items as rows built from one layout, each with an image loaded through
 * Glide and a title. As each row is bound, the holder fills its two views and starts a flip
 * animation that rotates image and title together after a random pause and then reschedules
 * itself. The context passed in is what Glide loads with, and the list supplies both the row count
 * and the item for each position.
 */
package ir.velvalor.varan.homePage.Adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ir.velvalor.varan.R;
import ir.velvalor.varan.homePage.HomeItem;
import ir.velvalor.varan.homePage.IHomePage;

import java.util.List;

public class HomePageAdapter  extends RecyclerView.Adapter<HomePageAdapter.VH>{

    /**
     * Rows are read from this list by position, and its size is the row count.
     */
    private List<HomeItem> homeItems;
    private Context context;
    private IHomePage.ViewToPresenter presenter;

    public HomePageAdapter(Context context,List<HomeItem> homeItems, IHomePage.ViewToPresenter presenter) {
        this.homeItems = homeItems;
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent gives the row its layout params, and attachToRoot is false because
        // the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_page,parent,false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Binding also starts the flip animation through bindItem.
        holder.bindItem(homeItems.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return this.homeItems.size();
    }


    /**
     * Holds the row's image and title views, found once by id so binding need not look them up
     * again.
     */
    public class VH extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView imageView;
        private TextView textView;
        public VH(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img_bt_home_page);
            textView = (TextView) itemView.findViewById(R.id.tex_view_home_page);
            onClick(itemView);
        }

        @Override
        public void onClick(View view) {

        }

        // Flips image and title back and forth after a random delay, repeating forever
        @TargetApi(19)
        private void animateView(){
            // Math.random() is in [0, 1), so the pause is 2000 to 11999 ms; for example, 0.5 gives
            // 5000 + 2000 = 7000 ms.
            int duration =(int)(Math.random() * 10000) + 2000;
            // The image turns 180 degrees in 600 ms after the pause, and its start action turns
            // the title the same amount over the same time so the two move together.
            imageView.animate().rotationYBy(180).setStartDelay(duration).setDuration(600).withStartAction(() -> {
                textView.animate().rotationYBy(180).setDuration(600).withEndAction(() -> {
                    // Two flips take a rotation from 0 through 180 to 360, so it is set back to 0
                    // to keep the value in a small range before the next cycle.
                    if(imageView.getRotationY() == 360)
                        imageView.setRotationY(0);
                    if(textView.getRotationY() == 360)
                        textView.setRotationY(0);


                    // Calling itself from the end action schedules the next flip with a fresh
                    // random pause.
                    animateView();
                });
            }).setUpdateListener(valueAnimator -> {
                // Between 91 and 270 degrees the title is drawn on top, otherwise the image; at
                // 180 the title shows, and at 0 or 360 the image does.
                if(imageView.getRotationY()<=270 && imageView.getRotationY() >= 91)
                    textView.bringToFront();
                else
                    imageView.bringToFront();
            });
        }
        /**
         * Glide loads the item's image resource with the adapter's context, and the title is set
         * directly.
         */
        void bindItem(HomeItem item){
            Glide.with(context).load(item.getImageRes()).into(imageView);
            textView.setText(item.getTitle());
            animateView();
        }
    }
}
