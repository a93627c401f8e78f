// Stand-in for a load-state library's holder: only constructed, no member is called.
package core.state;

public class LoadStateHolder {
}
