// Stand-in for Huawei HMS Core task API (not served): the members this app calls.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
