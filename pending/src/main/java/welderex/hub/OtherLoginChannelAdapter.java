/*
 * Shows the fragment's list of sign-in channel keys as rows in a RecyclerView. onCreateViewHolder
 * inflates a row and stores its name text, callout text and logo views in the holder.
 * onBindViewHolder reads the key at the position and sets the name and logo for it. It then
 * decides whether to show a callout from the fragment's login type, its last-used channel and two
 * LiveData flags. All of that state lives on the fragment and is read again on every bind, so
 * changes show up on the next bind. Each row view gets its channel key as its tag and an
 * OtherLoginClickListener built with mode 5.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welderex.account.ui.OtherLoginFragment;

import java.util.ArrayList;

public final class OtherLoginChannelAdapter extends RecyclerView.Adapter {
    /**
     * The adapter keeps no data of its own; the channel list, icon padding, last channel and
     * callout flags are all read from this fragment.
     */
    public final OtherLoginFragment fragment;

    public OtherLoginChannelAdapter(OtherLoginFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        ArrayList channels = fragment.channels;
        // A null channel list gives zero rows, so bind is never asked for a position in it.
        return channels != null ? channels.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OtherLoginViewHolder viewHolder = (OtherLoginViewHolder) holder;
        NullChecks.checkNotNullParameter(viewHolder, "holder");

        TextView tvName = viewHolder.tvChannelName;
        TextView tvCallout = viewHolder.tvCallout;
        // Hides the callout and restores the icon padding at the start of every bind because
        // holders are recycled; without this, a row that once showed a callout with zero padding
        // would keep that look.
        tvCallout.setVisibility(View.INVISIBLE);
        ImageView ivLogo = viewHolder.ivChannelLogo;
        ivLogo.setPadding(
                fragment.iconPadding, fragment.iconPadding,
                fragment.iconPadding, fragment.iconPadding
        );

        NullChecks.checkNotNull(fragment.channels);
        String channel = (String) fragment.channels.get(position);
        // A key that matches no case falls to default and leaves the name and logo as they were.
        switch (channel) {
            case "huawei":
                tvName.setText(fragment.getContext().getString(StringIds.login_huawei));
                ivLogo.setImageResource(DrawableIds.ic_account_huawei);
                break;
            case "qq":
                tvName.setText(fragment.getContext().getString(StringIds.login_qq));
                ivLogo.setImageResource(DrawableIds.ic_account_qq);
                break;
            case " honor":
                tvName.setText(fragment.getContext().getString(StringIds.login_honor));
                ivLogo.setImageResource(DrawableIds.ic_account_honor);
                break;
            case "wechat":
                tvName.setText(fragment.getContext().getString(StringIds.login_weixin));
                ivLogo.setImageResource(DrawableIds.ic_account_weixin);
                break;
            case "weibo":
                tvName.setText(fragment.getContext().getString(StringIds.login_weibo));
                ivLogo.setImageResource(DrawableIds.ic_account_weibo);
                break;
            default:
                break;
        }
        // Callouts are only considered for login type 3; every other type leaves the callout
        // hidden.
        if (OtherLoginFragment.getLoginType(fragment) == 3) {
            String lastLoginChannel = fragment.lastLoginChannel;
            // When a last channel is recorded, only the row whose key equals it shows the "last"
            // callout, and its logo padding is cleared.
            if (lastLoginChannel != null && lastLoginChannel.length() != 0) {
                String lastLoginChannel2 = fragment.lastLoginChannel;
                ArrayList channels = fragment.channels;
                NullChecks.checkNotNull(channels);

                if (NullChecks.areEqual(lastLoginChannel2, channels.get(position))) {
                    tvCallout.setVisibility(View.VISIBLE);
                    tvCallout.setText(fragment.getContext().getText(StringIds.other_login_last));
                    ivLogo.setPadding(0, 0, 0, 0);
                }
            } else {
                // With no last channel recorded, only the wechat row can show the default callout.
                ArrayList channels = fragment.channels;
                NullChecks.checkNotNull(channels);
                if ("wechat".equals(channels.get(position)))  {
                    // The callout is visible only when both flags are false; for example,
                    // suppress=false and hide=true gives INVISIBLE.
                    tvCallout.setVisibility(!(Boolean) fragment.suppressDefaultCallout.getValue() && !(Boolean) fragment.hideDefaultCallout.getValue() ? View.VISIBLE : View.INVISIBLE);
                    tvCallout.setText(fragment.getContext().getText(StringIds.other_login_default));
                    ivLogo.setPadding(0, 0, 0, 0);
                }
            }
        } else {
            tvCallout.setVisibility(View.INVISIBLE);
        }

        View itemView = viewHolder.itemView;
        ArrayList channels = fragment.channels;
        NullChecks.checkNotNull(channels);
        // Puts the channel key on the row view as its tag; a new listener is attached on each
        // bind.
        itemView.setTag(channels.get(position));
        viewHolder.itemView.setOnClickListener(new OtherLoginClickListener(fragment, 5));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkNotNullParameter(parent, "parent");
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView itself.
        View itemView = LayoutInflater.from(fragment.getContext()).inflate(LayoutIds.item_layout_other_login_channel, parent, false);
        NullChecks.checkNotNullExpressionValue(itemView, "itemView");

        OtherLoginViewHolder viewHolder = new OtherLoginViewHolder(itemView);
        // The three child views are looked up once here and cached in the holder, so bind does no
        // findViewById calls.
        View calloutView = itemView.findViewById(ResourceIds.tv_callout);
        NullChecks.checkNotNullExpressionValue(calloutView, "itemView.findViewById(R.id.tv_callout)");
        viewHolder.tvCallout = (TextView) calloutView;

        View logoView = itemView.findViewById(ResourceIds.iv_channel_logo);
        NullChecks.checkNotNullExpressionValue(logoView, "itemView.findViewById(R.id.iv_channel_logo)");
        viewHolder.ivChannelLogo = (ImageView) logoView;

        View nameView = itemView.findViewById(ResourceIds.tv_channel_name);
        NullChecks.checkNotNullExpressionValue(nameView, "itemView.findViewById(R.id.tv_channel_name)");
        viewHolder.tvChannelName = (TextView) nameView;

        return viewHolder;
    }
}
