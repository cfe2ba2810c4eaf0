// Stand-in for the LayaAir engine's interface through which the engine asks its host for values.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
    Object laya_get_value(String key);
}
