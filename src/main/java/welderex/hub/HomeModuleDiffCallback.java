/*
 * Tells a list diff whether home-module rows are the same item and whether their contents changed.
 * Title rows match on category and title in both checks. Column rows are the same item when their
 * categories match, and have the same content only when, in addition, their info lists agree on
 * dtype at every position. A pair that mixes types, or uses any other type, never matches. Column
 * comparisons are logged at error level on every call.
 */
package welderex.hub;

import cn.telleto.android.digitize.pojo.HomeModuleColumnBean;
import cn.telleto.android.digitize.pojo.HomeModuleTitleBean;

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welderex.log.api.WelderexLogApi;

import java.util.List;

public final class HomeModuleDiffCallback extends BaseQuickDiffCallback<MultiItemEntity> {
    /**
     * Called for pairs already judged the same item, to tell whether their shown content differs.
     */
    @Override
    public boolean areContentsTheSame(
        MultiItemEntity oldItem,
        MultiItemEntity newItem
    ) {
        NullChecks.checkParameterNotNull(oldItem, "oldItem");
        NullChecks.checkParameterNotNull(newItem, "newItem");
        // Title rows use the same test as areItemsTheSame, so a changed title shows up as a
        // different item, never as changed content.
        if (oldItem instanceof HomeModuleTitleBean &&
            newItem instanceof HomeModuleTitleBean) {
            return NullChecks.areEqual(
                ((HomeModuleTitleBean) oldItem).getCategory(),
                ((HomeModuleTitleBean) newItem).getCategory()
            ) && NullChecks.areEqual(
                ((HomeModuleTitleBean) oldItem).getTitle(),
                ((HomeModuleTitleBean) newItem).getTitle()
            );
        } else if (oldItem instanceof HomeModuleColumnBean &&
              newItem instanceof HomeModuleColumnBean) {
            var isCategoryMatch = NullChecks.areEqual(
                ((HomeModuleColumnBean) oldItem).getCategory(),
                ((HomeModuleColumnBean) newItem).getCategory()
            );

            // The info lists only match when both exist, have the same size and the same dtype at every position
            var isInfoMatch = false;
            // Info is compared only after the categories match; a null info on either side leaves
            // isInfoMatch false.
            if (isCategoryMatch &&
                ((HomeModuleColumnBean) oldItem).getInfo() != null &&
                ((HomeModuleColumnBean) newItem).getInfo() != null) {
                if (((HomeModuleColumnBean) oldItem).getInfo().size() ==
                    ((HomeModuleColumnBean) newItem).getInfo().size()) {
                    // Two empty lists pass: the loop below never runs, so isInfoMatch stays true.
                    isInfoMatch = true;
                    for (var i = 0; i < ((HomeModuleColumnBean) oldItem).getInfo().size(); i++) {
                        // A null element contributes a null dtype, so two null elements are
                        // compared as null against null and nothing throws.
                        boolean isDtypeMatch =
                            NullChecks.areEqual(
                                ((HomeModuleColumnBean) oldItem).getInfo().get(i) == null
                                    ? null
                                    : ((HomeModuleColumnBean) oldItem).getInfo().get(i).getDtype(),
                                ((HomeModuleColumnBean) newItem).getInfo().get(i) == null
                                    ? null
                                    : ((HomeModuleColumnBean) newItem).getInfo().get(i).getDtype()
                            );

                        // Example: old dtypes a, b, c against new a, x, c mismatch at index 1;
                        // that pair is logged, isInfoMatch becomes false and the loop stops, so
                        // index 2 is never checked.
                        if (!isDtypeMatch) {
                            WelderexLogApi.INSTANCE.error(
                                "HomeColumnDiffCallback",
                                StringFormat.concat(
                                    "oldItem.dtype:",
                                    ((HomeModuleColumnBean) oldItem).getInfo().get(i) == null
                                        ? null
                                        : ((HomeModuleColumnBean) oldItem).getInfo().get(i).getDtype(),
                                    ", newItem.dtype:",
                                    ((HomeModuleColumnBean) newItem).getInfo().get(i) == null
                                        ? null
                                        : ((HomeModuleColumnBean) newItem).getInfo().get(i).getDtype()
                                )
                            );
                            isInfoMatch = false;
                            break;
                        }
                    }
                }
            }
            // Logs both categories, both info sizes (null when info is null) and the result for
            // every column pair, whether it matches or not.
            WelderexLogApi.INSTANCE.error(
                "HomeColumnDiffCallback",
                "oldItem.category:"
                    + ((HomeModuleColumnBean) oldItem).getCategory()
                    + ", newItem.category:"
                    + ((HomeModuleColumnBean) newItem).getCategory()
                    + ",oldItem.info?.size:"
                    + (((HomeModuleColumnBean) oldItem).getInfo() == null
                        ? null
                        : ((HomeModuleColumnBean) oldItem).getInfo().size())
                    + ", newItem.info?.size:"
                    + (((HomeModuleColumnBean) newItem).getInfo() == null
                        ? null
                        : ((HomeModuleColumnBean) newItem).getInfo().size())
                    + ", sameInfo = "
                    + isInfoMatch
            );
            // Inside info only dtype is compared, so other changes to an element that keeps its
            // dtype count as unchanged content.
            return isCategoryMatch && isInfoMatch;
        }

        // Pairs that mix a title and a column, or that use any other MultiItemEntity type, always
        // count as different.
        return false;
    }

    /**
     * Decides identity. Title rows need equal category and title, column rows only an equal
     * category, so two columns of the same category are the same item even when their info
     * differs.
     */
    @Override
    public boolean areItemsTheSame(
        MultiItemEntity oldItem,
        MultiItemEntity newItem
    ) {
        NullChecks.checkParameterNotNull(oldItem, "oldItem");
        NullChecks.checkParameterNotNull(newItem, "newItem");
        if (oldItem instanceof HomeModuleTitleBean &&
            newItem instanceof HomeModuleTitleBean) {
            return NullChecks.areEqual(
                ((HomeModuleTitleBean) oldItem).getCategory(),
                ((HomeModuleTitleBean) newItem).getCategory()
            ) && NullChecks.areEqual(
                ((HomeModuleTitleBean) oldItem).getTitle(),
                ((HomeModuleTitleBean) newItem).getTitle()
            );
        } else if (oldItem instanceof HomeModuleColumnBean &&
              newItem instanceof HomeModuleColumnBean) {
            boolean isCategoryMatch =
                NullChecks.areEqual(
                    ((HomeModuleColumnBean) oldItem).getCategory(),
                    ((HomeModuleColumnBean) newItem).getCategory()
                );
            // Logged for every column pair, whatever the outcome.
            WelderexLogApi.INSTANCE.error(
                "HomeColumnDiffCallback",
                "areItemsTheSame OLD:"
                    + ((HomeModuleColumnBean) oldItem).getCategory()
                    + ",NEW:"
                    + ((HomeModuleColumnBean) newItem).getCategory()
                    + ","
                    + isCategoryMatch
            );
            return isCategoryMatch;
        }
        return false;
    }


    /**
     * Passes the new list of rows to BaseQuickDiffCallback.
     */
    public HomeModuleDiffCallback(List<MultiItemEntity> data) {
        super(data);
    }
}
