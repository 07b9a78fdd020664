/*
 * RecyclerView adapter that draws a horizontal step indicator with one equal-width item per
 * drawable id in the list. Each item shows an icon between two connector lines. onBindViewHolder
 * colours them by comparing the item's position with mStepNumber, or as finished for every item
 * when allStepDone is set. The IStepView methods only change these two fields and do not notify
 * the adapter, so the caller must trigger a rebind to see the change.
 */
package ir.velvalor.varan.other.stepView;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;

import java.util.List;

public class StepViewAdapter extends RecyclerView.Adapter<StepViewAdapter.VH> implements IStepView {

    private static final int FIRST = 0;
    private static final int DEFAULT = 1;

    /**
     * Drawable resource ids, one per step, in display order.
     */
    private List<Integer> mList;
    /**
     * Starts at 0, so the first step shows as current before any onSelectStep call.
     */
    private int mStepNumber;
    private boolean allStepDone;

    /**
     * Taken from the parent in onCreateViewHolder and used by onBindViewHolder for colour lookups,
     * so no bind happens before it is set.
     */
    private Context context;

    public StepViewAdapter(List<Integer> list) {
        mList = list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_step_view, parent, false);

        // Splits the parent's width evenly: a 1080 px parent with 4 steps gives 270 px items. An
        // empty list creates no holders, so this never divides by zero.
        int w = parent.getMeasuredWidth() / mList.size();
        v.setLayoutParams(new LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.MATCH_PARENT));

        context = parent.getContext();
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Integer imageRes = mList.get(position);
        holder.stepImg.setImageResource(imageRes);

        // The first item has no line on its left and the last has none on its right, so the chain
        // of lines ends at the outer icons.
        holder.stepLineOne.setVisibility(View.VISIBLE);
        holder.stepLineTwo.setVisibility(View.VISIBLE);
        if (position == FIRST) {
            holder.stepLineOne.setVisibility(View.INVISIBLE);
        }

        if (position == mList.size() - 1) {
            holder.stepLineTwo.setVisibility(View.INVISIBLE);
        }

        // The finished state overrides the per-step colours for every item.
        if (allStepDone) {
            holder.stepLineOne.setBackgroundResource(R.color.succeed_color);
            holder.stepLineTwo.setBackgroundResource(R.color.succeed_color);
            holder.stepImg.setBackgroundResource(R.drawable.circle_done_step_view);
            holder.stepImg.setColorFilter(ContextCompat.getColor(context, android.R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            // The current step gets an accent line on its left, a default line on its right and a
            // white-tinted icon on the selected circle.
            if (position == mStepNumber) {
                holder.stepLineOne.setBackgroundResource(R.color.colorAccent);
                holder.stepLineTwo.setBackgroundResource(R.color.default_detail);

                holder.stepImg.setBackgroundResource(R.drawable.circle_selected_step_view);
                holder.stepImg.setColorFilter(ContextCompat.getColor(context, android.R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
            }

            // Earlier steps are drawn as done, with success-coloured lines on both sides.
            if (position < mStepNumber) {
                holder.stepLineOne.setBackgroundResource(R.color.succeed_color);
                holder.stepLineTwo.setBackgroundResource(R.color.succeed_color);

                holder.stepImg.setBackgroundResource(R.drawable.circle_done_step_view);
                holder.stepImg.setColorFilter(ContextCompat.getColor(context, android.R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);

            }

            // Later steps get default lines and circle; no colour filter is set here.
            if (position > mStepNumber) {
                holder.stepLineOne.setBackgroundResource(R.color.default_detail);
                holder.stepLineTwo.setBackgroundResource(R.color.default_detail);

                holder.stepImg.setBackgroundResource(R.drawable.circle_default_step_view);
                holder.stepImg.clearColorFilter();
            }

            // Recolours the right line of the step just before the current one. With mStepNumber
            // 2, position 1 is first drawn as done and then its right line turns accent, so it
            // meets the current step's accent left line.
            if (position == mStepNumber - 1 && mStepNumber != 0) {
                holder.stepLineTwo.setBackgroundResource(R.color.colorAccent);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onSelectStep(int stepNumber) {
        // Selecting a step clears an earlier allStepDone.
        allStepDone = false;
        mStepNumber = stepNumber;
    }

    @Override
    public void allStepDone() {
        allStepDone = true;
    }

    /**
     * Its view fields are filled by ButterKnife in the constructor, matched by the ids in the
     * annotations.
     */
    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.step_line_one)
        View stepLineOne;
        @BindView(R.id.step_line_two)
        View stepLineTwo;
        @BindView(R.id.step_img)
        ImageView stepImg;

        public VH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
