/*
 * Carries the reply with the user's personal info and card list, and gives both a filtered and a
 * raw view of the cards. Gson fills the two fields by key. getCards builds a new list on each
 * call, while getUnfilteredCards returns the stored list itself.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.Card;
import com.garsalio.mpay.library.network.message.model.PersonalInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetrieveMulticardDataResponse extends GenericResponse<RetrieveMulticardDataResponse.ResponseBody> {


    public static class ResponseBody extends ResponsePayload {

        @SerializedName("personalInfo")
        private PersonalInfo personalInfo;

        @SerializedName("cards")
        private ArrayList<Card> cards;

        /** Returns only the cards whose detail carries a non-empty PAN. */
        public ArrayList<Card> getCards() {
            ArrayList<Card> filteredCards = new ArrayList<>();
            // A missing "cards" key leaves the field null, so an empty list is returned and
            // callers can loop without a null check.
            if (cards == null)
                return filteredCards;
            // Example: of three cards, one with a PAN, one with an empty PAN and one with no
            // detail, only the first is kept; kept cards stay in their original order.
            for (Card card : cards)
                if (card.getCardDetail() != null && card.getCardDetail().getPan() != null
                        && !card.getCardDetail().getPan().isEmpty())
                    filteredCards.add(card);
            return filteredCards;
        }

        public PersonalInfo getPersonalInfo() {
            return personalInfo;
        }

        /**
         * Returns the stored list itself, so it may be null, and changes to it also change what
         * getCards filters.
         */
        public ArrayList<Card> getUnfilteredCards() {
            return cards;
        }

        public void setCards(ArrayList<Card> cards) {
            this.cards = cards;
        }

        public void setPersonalInfo(PersonalInfo personalInfo) {
            this.personalInfo = personalInfo;
        }

    }

}
