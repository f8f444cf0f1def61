/*
 * Shows comment tags as labels in a TagFlowLayout. bindTags turns each tag into a label of name
 * and count, and wraps the labels in a TagAdapter that inflates one TextView per label. It also
 * calls setMaxSelectCount(0) and sets a click listener that returns false for every tag.
 */
package com.lanvelio.xjmclientside.ViewHolder.myhomepageviewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.entity.TecherinforRes;
import com.lanvelio.xjmclientside.view.XRecyclerView;
import com.lanvelio.xjmclientside.view.tag.FlowLayout;
import com.lanvelio.xjmclientside.view.tag.TagAdapter;
import com.lanvelio.xjmclientside.view.tag.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class UserEvalute extends HomepageBaseViewHolder {
    @BindView(R.id.id_flowlayout)
    TagFlowLayout id_flowlayout;

    /**
     * Unlike the other holders, this one takes an XRecyclerView as its parent rather than any
     * ViewGroup.
     */
    public UserEvalute(LayoutInflater inflater, XRecyclerView recyclerView) {
        super(inflater.inflate(R.layout.viewholder_user_evalute, recyclerView, false));
    }


    public void bindTags(TecherinforRes.DataBean tags) {
        List<String> strings = new ArrayList<>();
        // With a null tag list nothing is set, so a recycled holder keeps whatever adapter it had
        // from its previous bind.
        if (tags.getComment_tag() != null) {
            for (int i = 0; i < tags.getComment_tag().size(); i++) {
                // For example, a tag named Punctual with all_num 3 becomes the label Punctual(3).
                strings.add(tags.getComment_tag().get(i).getTag_name() + "("
                        + tags.getComment_tag().get(i).getAll_num() + ")");
            }
            // An empty tag list still sets an adapter, one with zero labels.
            String[] mVals = strings.toArray(new String[strings.size()]);
            final LayoutInflater layoutInflater = LayoutInflater.from(itemView.getContext());
            id_flowlayout.setMaxSelectCount(0);
            id_flowlayout.setAdapter(new TagAdapter<String>(mVals) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    return createTagView(parent, position, o);
                }

                @Override
                public boolean setSelected(int position, String o) {
                    //设置默认选择
                    return isPreselected(position, o);
                }

                public View createTagView(FlowLayout parent, int position, String o) {
                    // attachToRoot is false, so id_flowlayout supplies only layout parameters and
                    // the detached view is returned to the adapter's caller.
                    TextView tv = (TextView) layoutInflater.inflate(R.layout.bg_tech_pinjia,
                            id_flowlayout, false);
                    tv.setText(o);
                    return tv;
                }

                public boolean isPreselected(int position, String o) {
                    // The comparison is exact and case-sensitive against the whole label, count
                    // included.
                    return o.equals("Android");
                }
            });
            id_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    return false;
                }
            });
        }
    }
}
