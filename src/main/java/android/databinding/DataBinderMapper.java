/*
 * Translates between the identifiers the data-binding runtime uses and this app's binding classes.
 * getLayoutId turns a root view tag such as "layout/fragment_home_0" into an R.layout id.
 * getDataBinder turns that id plus an inflated view into the matching binding by calling the
 * binding's static bind method. convertBrIdToString turns a BR property id back into its name. The
 * three tables are separate switches and an array, so a layout or property added to one has to be
 * added to the others by hand for the lookups to agree.
 */
package android.databinding;

import android.view.View;

import com.android.zdq.R;
import com.android.zdq.databinding.ActivityAuthenticationUserBinding;
import com.android.zdq.databinding.ActivityBaseBinding;
import com.android.zdq.databinding.ActivityEnergyBinding;
import com.android.zdq.databinding.ActivityGenerateQrBinding;
import com.android.zdq.databinding.ActivityLoginBinding;
import com.android.zdq.databinding.ActivityMainBinding;
import com.android.zdq.databinding.ActivityMineBinding;
import com.android.zdq.databinding.ActivityRegisterBinding;
import com.android.zdq.databinding.ActivityRetrievepwdBinding;
import com.android.zdq.databinding.ActivitySettingsBinding;
import com.android.zdq.databinding.ActivityUnbindBinding;
import com.android.zdq.databinding.ActivityWebviewBinding;
import com.android.zdq.databinding.DialogCustomBinding;
import com.android.zdq.databinding.DialogUpdatePromptBinding;
import com.android.zdq.databinding.FragmentEnergyBinding;
import com.android.zdq.databinding.FragmentEnergyCBinding;
import com.android.zdq.databinding.FragmentEnergyQBinding;
import com.android.zdq.databinding.FragmentHomeBinding;
import com.android.zdq.databinding.FragmentMineBinding;
import com.android.zdq.databinding.FragmentStoreBinding;
import com.android.zdq.databinding.ItemYardGridBinding;
import com.android.zdq.databinding.ViewHeaderBinding;

/**
 * Holds no state, so one instance can be reused freely; every method reads only its arguments and
 * static tables.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;

  public DataBinderMapper() {
  }

  /**
   * Dispatches on the layout resource id and returns the matching binding's bind(view, component),
   * which wires up the already inflated view; component is passed through unchanged. Every nonzero
   * id that getLayoutId can return has a case here.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Case labels must be constant expressions, so this switch relies on the R.layout fields being
    // static final ints.
    switch(layoutId) {
                case R.layout.activity_authentication_user: {
                  return ActivityAuthenticationUserBinding.bind(view, component);
                }
                case R.layout.activity_base: {
                  return ActivityBaseBinding.bind(view, component);
                }
                case R.layout.activity_energy: {
                  return ActivityEnergyBinding.bind(view, component);
                }
                case R.layout.activity_generate_qr: {
                  return ActivityGenerateQrBinding.bind(view, component);
                }
                case R.layout.activity_login: {
                  return ActivityLoginBinding.bind(view, component);
                }
                case R.layout.activity_main: {
                  return ActivityMainBinding.bind(view, component);
                }
                case R.layout.activity_mine: {
                  return ActivityMineBinding.bind(view, component);
                }
                case R.layout.activity_register: {
                  return ActivityRegisterBinding.bind(view, component);
                }
                case R.layout.activity_retrievepwd: {
                  return ActivityRetrievepwdBinding.bind(view, component);
                }
                case R.layout.activity_settings: {
                  return ActivitySettingsBinding.bind(view, component);
                }
                case R.layout.activity_unbind: {
                  return ActivityUnbindBinding.bind(view, component);
                }
                case R.layout.activity_webview: {
                  return ActivityWebviewBinding.bind(view, component);
                }
                // Dialog, fragment and list item layouts go through the same bind(view, component)
                // call as activity layouts; only the binding class differs.
                case R.layout.dialog_custom: {
                  return DialogCustomBinding.bind(view, component);
                }
                case R.layout.dialog_update_prompt: {
                  return DialogUpdatePromptBinding.bind(view, component);
                }
                case R.layout.fragment_energy: {
                  return FragmentEnergyBinding.bind(view, component);
                }
                case R.layout.fragment_energy_c: {
                  return FragmentEnergyCBinding.bind(view, component);
                }
                case R.layout.fragment_energy_q: {
                  return FragmentEnergyQBinding.bind(view, component);
                }
                case R.layout.fragment_home: {
                  return FragmentHomeBinding.bind(view, component);
                }
                case R.layout.fragment_mine: {
                  return FragmentMineBinding.bind(view, component);
                }
                case R.layout.fragment_store: {
                  return FragmentStoreBinding.bind(view, component);
                }
                case R.layout.item_yard_grid: {
                  return ItemYardGridBinding.bind(view, component);
                }
                case R.layout.view_header: {
                  return ViewHeaderBinding.bind(view, component);
                }
    }
    // Any id without a case, including the 0 that a failed getLayoutId lookup returns, yields null
    // rather than an exception, so callers must check for null.
    return null;
  }

  ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    return null;
  }

  /**
   * Finds the layout for a tag by switching on tag.hashCode() and then confirming with equals,
   * because different strings can share a hash. Example: "layout/fragment_home_0" reaches the case
   * whose equals test names it and returns R.layout.fragment_home. "layout/fragment_home_1" either
   * hits no case or fails that equals test, so it returns 0.
   */
  int getLayoutId(String tag) {
    // A null tag returns 0 up front, because calling hashCode() on null would throw.
    if (tag == null) {
      return 0;
    }
    // Hashing once turns the lookup into a single switch instead of up to 22 string comparisons.
    final int code = tag.hashCode();
    switch(code) {
      // Tags are matched in full, including the "layout/" prefix and the "_0" suffix, so a bare
      // "fragment_home" matches no entry.
      case -2064752569: {
        if(tag.equals("layout/activity_retrievepwd_0")) {
                    return R.layout.activity_retrievepwd;
        }
        // A string with the same hash as a known tag but different content breaks out here and
        // falls through to the final return 0.
        break;
      }
      case -1940205199: {
        if(tag.equals("layout/activity_generate_qr_0")) {
                    return R.layout.activity_generate_qr;
        }
        break;
      }
      case -1753815368: {
        if(tag.equals("layout/activity_authentication_user_0")) {
                    return R.layout.activity_authentication_user;
        }
        break;
      }
      case -1707910137: {
        if(tag.equals("layout/fragment_energy_c_0")) {
                    return R.layout.fragment_energy_c;
        }
        break;
      }
      case -1707896683: {
        if(tag.equals("layout/fragment_energy_q_0")) {
                    return R.layout.fragment_energy_q;
        }
        break;
      }
      case -1289481198: {
        if(tag.equals("layout/activity_unbind_0")) {
                    return R.layout.activity_unbind;
        }
        break;
      }
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
                    return R.layout.fragment_home;
        }
        break;
      }
      case -978359506: {
        if(tag.equals("layout/fragment_mine_0")) {
                    return R.layout.fragment_mine;
        }
        break;
      }
      case -766022237: {
        if(tag.equals("layout/fragment_energy_0")) {
                    return R.layout.fragment_energy;
        }
        break;
      }
      case -415786017: {
        if(tag.equals("layout/activity_settings_0")) {
                    return R.layout.activity_settings;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
                    return R.layout.activity_login;
        }
        break;
      }
      case -154481357: {
        if(tag.equals("layout/view_header_0")) {
                    return R.layout.view_header;
        }
        break;
      }
      case 109121677: {
        if(tag.equals("layout/activity_base_0")) {
                    return R.layout.activity_base;
        }
        break;
      }
      case 162882137: {
        if(tag.equals("layout/dialog_update_prompt_0")) {
                    return R.layout.dialog_update_prompt;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
                    return R.layout.activity_main;
        }
        break;
      }
      case 431281551: {
        if(tag.equals("layout/activity_mine_0")) {
                    return R.layout.activity_mine;
        }
        break;
      }
      case 750141237: {
        if(tag.equals("layout/item_yard_grid_0")) {
                    return R.layout.item_yard_grid;
        }
        break;
      }
      case 984335300: {
        if(tag.equals("layout/activity_energy_0")) {
                    return R.layout.activity_energy;
        }
        break;
      }
      case 1081919912: {
        if(tag.equals("layout/fragment_store_0")) {
                    return R.layout.fragment_store;
        }
        break;
      }
      case 1223038783: {
        if(tag.equals("layout/activity_webview_0")) {
                    return R.layout.activity_webview;
        }
        break;
      }
      case 1521239828: {
        if(tag.equals("layout/dialog_custom_0")) {
                    return R.layout.dialog_custom;
        }
        break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
                    return R.layout.activity_register;
        }
        break;
      }
    }
    // 0 is the not-found result.
    return 0;
  }

  /**
   * Maps a BR property id back to its name by indexing InnerBrLookup.sKeys. For example, 12 gives
   * "msg" and 0 gives "_all".
   */
  String convertBrIdToString(int id) {
    // Ids below 0, or at or past the array length (17 entries), return null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Kept in a nested holder class, so sKeys is built only when convertBrIdToString first touches
   * it.
   */
  private static class InnerBrLookup {
    /**
     * Position i must hold the name of the BR field whose value is i. The order matches BR from
     * _all = 0 through versionUpdateBean = 16. Inserting a name here without renumbering BR would
     * shift every later lookup by one.
     */
    static String[] sKeys = new String[]{
        "_all"
        ,"button1"
        ,"button2"
        ,"dialog"
        ,"energyActivity"
        ,"energyCFragment"
        ,"energyFragment"
        ,"energyQFragment"
        ,"homeFragment"
        ,"implView"
        ,"mineActivity"
        ,"mineFragment"
        ,"msg"
        ,"storeFragment"
        ,"title"
        ,"userauthenticationactivity"
        ,"versionUpdateBean"};
  }
}
