/*
 * A located item that lists its line ids, without human line ids.
 */
package com.alrofen.transit.shared.mvp.domain.entities.contracts;

import java.util.List;

public interface IStopInfo2 extends IItem, ILocalizable {
    List<String> getLineIds();
}
