package com.cymero.mobile.data.order;

import com.cymero.mobile.data.RoomDatabase;

import shoppingcart.dao.OrderDao;
import dagger.internal.Preconditions;

public final class OrderDaoFactory {
    /**
     * Static provider; the DAO passes through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static OrderDao provideOrderDao(RoomDatabase appDb) {
        return Preconditions.checkNotNullFromProvides(OrderDaoProvider.INSTANCE.provideOrderDao(appDb));
    }
}
