package core;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import o.Card;
import o.setTag;

/** The cards check-and-confirm can pay with, and the date their expiry is checked against. */
public class CardSelectionModel {
    public List<Card> cards = new ArrayList<>();
    public setTag<Date> date = setTag.cancel();
}
