// Stand-in for the game's channel framework: told when the channel logs the player out.
package prj.chameleon.channelapi;

public interface IAccountActionListener {
    void onAccountLogout();
}
