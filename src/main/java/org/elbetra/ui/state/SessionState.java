package org.elbetra.ui.state;

import org.elbetra.data.cipher.CipherSpec;

/**
 * Collection of informations about the current wallet.
 */
public final class SessionState
{
    private static final SessionState INSTANCE = new SessionState();
    
    /**
     * Null until setWallet is called and again after reset, so getWallet may return null.
     */
    private CipherSpec wallet;
    private boolean active;
    
    public static SessionState getInstance()
    {
        return INSTANCE;
    }
    
    /**
     * Restores the freshly constructed state: no wallet and not active.
     */
    public void reset()
    {
        wallet = null;
        active = false;
    }

    private SessionState()
    {
    }

    public CipherSpec getWallet()
    {
        return wallet;
    }

    public void setWallet(CipherSpec wallet)
    {
        this.wallet = wallet;
    }

    public boolean isActive()
    {
        return active;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }
}
