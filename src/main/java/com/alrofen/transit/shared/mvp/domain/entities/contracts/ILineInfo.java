/*
 * An item with its stop ids and an origin for each of sides A and B.
 */
package com.alrofen.transit.shared.mvp.domain.entities.contracts;

import java.util.List;

public interface ILineInfo extends IItem {
    List<String> getStopIdsA();

    List<String> getStopIdsB();

    String getOriginA();

    String getOriginB();
}
