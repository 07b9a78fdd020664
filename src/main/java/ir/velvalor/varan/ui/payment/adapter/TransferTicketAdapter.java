/*
 * Shows one card per transfer booking result. A card shows a title chosen by position, the invoice
 * code, origin, destination, departure date and time, cars, and an organization image loaded with
 * Glide. The context passed to the constructor supplies the title strings and is the context the
 * image requests are made with.
 */
package ir.velvalor.varan.ui.payment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspTransferBook;

import java.util.ArrayList;

public class TransferTicketAdapter extends RecyclerView.Adapter<TransferTicketAdapter.VH> {

    private ArrayList<RspTransferBook.FinalResult> finalResults;
    /**
     * Used both for string lookups and as the Glide request context for every card.
     */
    private Context context;

    public TransferTicketAdapter(Context context, ArrayList<RspTransferBook.FinalResult> finalResults) {
        this.context = context;
        this.finalResults = finalResults;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_transfer_ticket, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final RspTransferBook.FinalResult finalResult = finalResults.get(position);
        // Only position 0 gets the wenty string; every later position gets returny. A two-item
        // list therefore shows wenty, then returny.
        holder.txt_title.setText(context.getString(position == 0 ? R.string.wenty : R.string.returny));
        holder.txt_reserve_code.setText(finalResult.getInvoice_code());
        holder.txt_origin.setText(finalResult.getOrigin());
        holder.txt_destination.setText(finalResult.getDestination());
        holder.txt_move_date.setText(finalResult.getDeparture_date_and_time());
        holder.txt_car.setText(finalResult.getCars());
        // Shows the yellow color while the image loads and colorPrimaryDark if loading fails.
        // DiskCacheStrategy.ALL keeps both the original and the resized data on disk. Loading into
        // a recycled image view replaces that view's earlier request.
        Glide
                .with(context)
                .load(finalResult.getOrg_image_url())
                .placeholder(R.color.yellow)
                .error(R.color.colorPrimaryDark)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.img_organization);
    }

    @Override
    public int getItemCount() {
        // One card per result; an empty list shows no cards.
        return finalResults.size();
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title)
        TextView txt_title;
        @BindView(R.id.txt_reserve_code)
        TextView txt_reserve_code;
        @BindView(R.id.txt_origin)
        TextView txt_origin;
        @BindView(R.id.txt_destination)
        TextView txt_destination;
        @BindView(R.id.txt_move_date)
        TextView txt_move_date;
        @BindView(R.id.txt_car)
        TextView txt_car;
        @BindView(R.id.img_organization)
        ImageView img_organization;


        /**
         * Only binds the fields, so these cards keep the typefaces set in the layout.
         */
        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
