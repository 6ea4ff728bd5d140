package com.cymero.mobile.data.order;

import com.cymero.mobile.data.RoomDatabase;

import shoppingcart.dao.OrderDao;
import ue.b_2;

public final class OrderDaoFactory implements sf.a_2 {
    /**
     * Static provider; the DAO passes through b_2.d before being returned.
     */
    public static OrderDao provideOrderDao(RoomDatabase appDb) {
        return b_2.d(OrderDaoProvider.INSTANCE.provideOrderDao(appDb));
    }
}
