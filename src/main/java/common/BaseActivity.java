package common;

/** Base of this build's screens: the gifting screens' base under this build's name. */
public abstract class BaseActivity extends app.BaseActivity {
}
