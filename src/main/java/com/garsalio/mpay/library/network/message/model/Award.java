/*
 * Models one award as read from JSON, with each field bound to its key by a Gson annotation, and
 * defines the order used when a list of awards is sorted. Sorting puts every redeemable award
 * before every non-redeemable one, then orders by value: descending among redeemable awards and
 * ascending among the rest. A small predicate interface and a static filter method let callers
 * pick a subset of any collection without changing it.
 */
package com.garsalio.mpay.library.network.message.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class Award implements Serializable, Comparable<Award> {

    @SerializedName("awardId") private int awardId;
    @SerializedName("brand") private String brand;
    @SerializedName("brandId") private int brandId;
    @SerializedName("cancelable") private boolean cancelable;
    @SerializedName("category") private String category;
    @SerializedName("categoryId") private int categoryId;
    @SerializedName("channelRedemption") private String channelRedemption;
    @SerializedName("contribution") private int contribution;
    @SerializedName("description") private String description;
    @SerializedName("descriptionShort") private String descriptionShort;
    /**
     * point is separate from value; AwardGroup orders groups by the point of their chosen award,
     * while this class orders awards by value.
     */
    @SerializedName("point") private int point;
    @SerializedName("pointPartner") private int pointPartner;
    @SerializedName("redeemable") private boolean redeemable;
    @SerializedName("tangible") private boolean tangible;
    @SerializedName("type") private String type;
    @SerializedName("typePointPartner") private String typePointPartner;
    @SerializedName("urlImageAward") private String urlImageAward;
    @SerializedName("value") private int value;


    /**
     * Test that filter applies to each element; returning true keeps the element.
     */
    public interface Predicate<T> {
        boolean apply(T type);
    }

    /**
     * Copies each element the predicate accepts into a new ArrayList, in iteration order, and
     * leaves the input collection unchanged. A null target yields an empty list rather than an
     * exception, but a null predicate fails as soon as there is an element to test.
     */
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

    public int getAwardId() {
        return awardId;
    }

    public String getBrand() {
        return brand;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getCategory() {
        return category;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getChannelRedemption() {
        return channelRedemption;
    }

    public int getContribution() {
        return contribution;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionShort() {
        return descriptionShort;
    }

    public int getPoint() {
        return point;
    }

    public int getPointPartner() {
        return pointPartner;
    }

    public String getType() {
        return type;
    }

    public String getTypePointPartner() {
        return typePointPartner;
    }

    public String getUrlImageAward() {
        return urlImageAward;
    }

    public int getValue() {
        return value;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isRedeemable() {
        return redeemable;
    }

    public boolean isTangible() {
        return tangible;
    }

    public void setAwardId(int awardId) {
        this.awardId = awardId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setChannelRedemption(String channelRedemption) {
        this.channelRedemption = channelRedemption;
    }

    public void setContribution(int contribution) {
        this.contribution = contribution;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionShort(String descriptionShort) {
        this.descriptionShort = descriptionShort;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setPointPartner(int pointPartner) {
        this.pointPartner = pointPartner;
    }

    public void setRedeemable(boolean redeemable) {
        this.redeemable = redeemable;
    }

    public void setTangible(boolean tangible) {
        this.tangible = tangible;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrlImageAward(String urlImageAward) {
        this.urlImageAward = urlImageAward;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Ranks on redeemable first, then on value; point is not consulted. Example: redeemable awards
     * valued 50 and 20 sort as 50, 20, while non-redeemable awards valued 50 and 20 sort as 20,
     * 50, and any redeemable award precedes any non-redeemable one. Equal value with equal
     * redeemability returns 0, so a stable sort such as Collections.sort keeps those awards in
     * input order.
     */
    @Override
    public int compareTo(@NonNull Award o) {
        if(isRedeemable() && !o.isRedeemable()){
          return -1;
        } else if(isRedeemable() && o.isRedeemable()){

            // Higher value comes first among redeemable awards, hence -1 when this value is
            // larger.
            if(this.getValue() > o.value){
                return -1;
            } else if(this.getValue() == o.value){
                return 0;
            } else {
                return 1;
            }

        } else if(!isRedeemable() && !o.isRedeemable()){

            // This runs the opposite way from the redeemable case: the smaller value sorts first.
            if(this.getValue() > o.value){
                return 1;
            } else if(this.getValue() == o.value){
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
