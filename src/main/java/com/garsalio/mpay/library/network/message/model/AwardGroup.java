/*
 * Groups awards under one brand id, picks a representative award for the group and orders groups
 * by that award. Once the list has arrived from JSON, initAwardGroup must run before groups are
 * sorted, because compareTo reads the representative's point. redeemable and award carry no key
 * annotation; in the code shown they are set through setRedeemable, setAward or initAwardGroup.
 */
package com.garsalio.mpay.library.network.message.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class AwardGroup implements Serializable, Comparable<AwardGroup> {


    @SerializedName("brandId") private int brandId;
    @SerializedName("awardDataList") private List<Award> awardDataList;

    private boolean redeemable;
    private Award award;

    public interface Predicate<T> {
        boolean apply(T type);
    }

    public static <T> Collection<T> filter(Collection<T> target, Predicate<T> predicate) {
        Collection<T> result = new ArrayList<T>();
        if(target != null) {
            for (T element : target) {
                if (predicate.apply(element)) {
                    result.add(element);
                }
            }
        }
        return result;
    }

    public Award getAward() {
        return award;
    }

    public List<Award> getAwardDataList() {
        return awardDataList;
    }

    public int getBrandId() {
        return brandId;
    }

    /**
     * Sorts the list in place with Award's ordering and takes its first element. That is the
     * highest-valued redeemable award if one exists, otherwise the lowest-valued one. An empty
     * list leaves award as it was, and a null list throws NullPointerException. The sort reorders
     * the same list that getAwardDataList returns.
     */
    public void initAwardGroup() {
        if(awardDataList.size() > 0) {
            Collections.sort(awardDataList);
            award = awardDataList.get(0);
        }
    }

    public boolean isRedeemable() {
        return redeemable;
    }

    public void setAward(Award award) {
        this.award = award;
    }

    public void setAwardDataList(List<Award> awardDataList) {
        this.awardDataList = awardDataList;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setRedeemable(boolean redeemable) {
        this.redeemable = redeemable;
    }

    /**
     * Follows the same scheme as Award but on the representative's point: redeemable groups sort
     * by point descending, others ascending. If the two groups share redeemability and either has
     * no representative, the result is 0.
     */
    @Override
    public int compareTo(@NonNull AwardGroup o) {
        if(isRedeemable() && !o.isRedeemable()){
            return -1;
        } else if(isRedeemable() && o.isRedeemable() && award != null && o.award != null){

            if(this.award.getPoint() > o.award.getPoint()){
                return -1;
            } else if(this.award.getPoint() == o.award.getPoint()){
                return 0;
            } else {
                return 1;
            }

        } else if(!isRedeemable() && !o.isRedeemable() && award != null && o.award != null){

            if(this.award.getPoint() > o.award.getPoint()){
                return 1;
            } else if(this.award.getPoint() == o.award.getPoint()){
                return 0;
            } else {
                return -1;
            }
        } else if(!isRedeemable() && o.isRedeemable()){
            return 1;
        } else {
            return 0;
        }
    }

}
