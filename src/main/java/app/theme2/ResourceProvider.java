/*
 * Maps one StyleKind, fixed at construction, to that kind's resources and theme values. Every
 * kind-dependent getter switches on the same field and returns either the DALVONIA or the DPO
 * choice. Typography and the check and radio icons are the same for both kinds. datePickerTheme
 * and getColors build on getTintRes and getPalette, so changing those two also changes them.
 */
package app.theme2;

import d2.h_2;

import resources.IconIds;
import app.resources.IntegerIds;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import y.e_2;
import y.y1_2;

public final class ResourceProvider {
  @NotNull
  private final StyleKind resourceType;

  /**
   * The kind cannot change later, so a provider answers for one kind for its whole life.
   */
  public ResourceProvider(@NotNull StyleKind resourceType) {
    Intrinsics.checkNotNullParameter(resourceType, "resourceType");
    this.resourceType = resourceType;
  }

  @NotNull
  public final y1_2 getTypography() {
    // Returns the single Typography instance built at class load, whatever the kind.
    return Typography.getTypography();
  }

  public final int getTintRes() {
    StyleKind styleKind = this.resourceType;
    int i10;
    // The default branch throws NoWhenBranchMatchedException; it can only be reached if StyleKind
    // gains a constant, and then every switch in this class needs a new case.
    switch (styleKind) {
      case DALVONIA:
        i10 = IntegerIds.integerA;
        break;
      case DPO:
        i10 = IntegerIds.integerB;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    return i10;
  }

  public final float getCornerRadius() {
    StyleKind styleKind = this.resourceType;
    float r10;
    switch (styleKind) {
      case DALVONIA:
        // DALVONIA gets 5 and DPO 30, so DPO corners are six times the DALVONIA value.
        r10 = h_2.t(5);
        break;
      case DPO:
        r10 = h_2.t(30);
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    return r10;
  }

  /**
   * getIconRes, getShadowRes and getStrokeRes each pick between a DALVONIA and a DPO resource from
   * IconIds.
   */
  public final int getIconRes() {
    StyleKind styleKind = this.resourceType;
    int i10;
    switch (styleKind) {
      case DALVONIA:
        i10 = IconIds.dalvoniaIcon;
        break;
      case DPO:
        i10 = IconIds.dpoIcon;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    return i10;
  }

  public final int getShadowRes() {
    StyleKind styleKind = this.resourceType;
    int i10;
    switch (styleKind) {
      case DALVONIA:
        i10 = IconIds.dalvoniaShadow;
        break;
      case DPO:
        i10 = IconIds.dpoShadow;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    return i10;
  }

  public final int getStrokeRes() {
    StyleKind styleKind = this.resourceType;
    int i10;
    switch (styleKind) {
      case DALVONIA:
        i10 = IconIds.dalvoniaStroke;
        break;
      case DPO:
        i10 = IconIds.dpoStroke;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    return i10;
  }

  @NotNull
  public final e_2 getPalette() {
    StyleKind styleKind = this.resourceType;
    e_2 p10;
    switch (styleKind) {
      case DALVONIA:
        // This is the only place a kind is tied to a palette: DALVONIA gets the light one and DPO the
        // dark one.
        p10 = Palette.getLightPalette();
        break;
      case DPO:
        p10 = Palette.getDarkPalette();
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    return p10;
  }

  /**
   * The check-box and radio icons ignore resourceType, so both kinds show the same ones.
   */
  public final int getCheckedIcon() {
    return IconIds.checkedIcon;
  }

  public final int getUncheckedIcon() {
    return IconIds.uncheckedIcon;
  }

  public final int getRadioSelectedIcon() {
    return IconIds.radioSelectedIcon;
  }

  /** The date picker dialog's theme is the kind's tint style. */
  public final int datePickerTheme() {
    return getTintRes();
  }

  /** The kind's palette as the material theme of the Kotlin screens takes it. */
  @NotNull
  public final androidx.compose.material.Colors getColors() {
    // Reads the real field of the palette getPalette returns, so getColors follows the same
    // DALVONIA or DPO choice.
    return getPalette().real;
  }

  @NotNull
  public final StyleKind getResourceType() {
    return this.resourceType;
  }
}
