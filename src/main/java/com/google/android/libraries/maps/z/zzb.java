/*
 * Abstract base for zzc implementations that holds a fixed width and height pair and a settable
 * com.google.android.libraries.maps.y.zzd value. The callback method passes the pair to a zzd
 * callback, and the six parameterless overrides are final no-ops.
 */
package com.google.android.libraries.maps.z;

import com.google.android.libraries.maps.ac.zzo;

public abstract class zzb<T> implements zzc<T> {
  private com.google.android.libraries.maps.y.zzd zzc;
  private final int zza;
  private final int zzb;

  /**
   * Delegates to the private constructor; the byte argument only selects that overload.
   */
  public zzb() {
    this((byte) 0);
  }

  @Override
  public final void zza(zzd cb) {
    // Passes the stored pair, both Integer.MIN_VALUE, to the callback.
    cb.zza(zza, zzb);
  }

  @Override
  public final com.google.android.libraries.maps.y.zzd zzf() {
    return zzc;
  }

  private zzb(byte ignored) {
    // Both dimensions are fixed at Integer.MIN_VALUE, and construction throws
    // IllegalArgumentException if zzo.zza rejects that pair.
    if (!zzo.zza(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
      StringBuilder sb = new StringBuilder(111);
      sb.append("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: ");
      sb.append(Integer.MIN_VALUE);
      sb.append(" and height: ");
      sb.append(Integer.MIN_VALUE);
      throw new IllegalArgumentException(sb.toString());
    }
    this.zza = Integer.MIN_VALUE;
    this.zzb = Integer.MIN_VALUE;
  }

  @Override
  public final void zza(com.google.android.libraries.maps.y.zzd value) {
    // Stores the value that zzf later returns; it stays null until this setter is called.
    this.zzc = value;
  }

  /**
   * Final and empty, so subclasses cannot add behaviour here; the same holds for the five no-op
   * overrides that follow.
   */
  @Override
  public final void zza() {

  }

  @Override
  public final void zzb() {

  }

  @Override
  public final void zzc() {

  }

  @Override
  public final void zze() {

  }

  @Override
  public final void zzg() {

  }

  @Override
  public final void zzh() {

  }
}
