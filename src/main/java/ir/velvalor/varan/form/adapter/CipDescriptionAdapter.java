/*
 * Shows a list of plain strings as one text row each. The adapter inflates the description row
 * layout for each holder, and the holder binds its text view through ButterKnife. Each row's text
 * is read from the list by position when the row is bound.
 */
package ir.velvalor.varan.form.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;

import java.util.ArrayList;

public class CipDescriptionAdapter extends RecyclerView.Adapter<CipDescriptionAdapter.VH> {

    /**
     * The constructor replaces this empty list with the caller's own list object, so rows are read
     * from that very list at bind time.
     */
    private ArrayList<String> mList=new ArrayList<>();

    public CipDescriptionAdapter(ArrayList<String> list)
    {
        mList=list;
    }
    @Override
    public CipDescriptionAdapter.VH onCreateViewHolder(ViewGroup parent, int i) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_cip_description, parent, false);
        return new CipDescriptionAdapter.VH(view);
    }

    @Override
    public void onBindViewHolder(CipDescriptionAdapter.VH holder, int i) {

        // The row count equals the list size, so the position always indexes a valid entry while
        // the list is unchanged.
        String item = mList.get(i);
        holder.mTextView.setText(item);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.text_cip_des)TextView mTextView;

        public VH(View itemView) {
            super(itemView);
            // Binding in the constructor fills mTextView once per holder, so onBindViewHolder only
            // has to set the text.
            ButterKnife.bind(this,itemView);
        }
    }
}
