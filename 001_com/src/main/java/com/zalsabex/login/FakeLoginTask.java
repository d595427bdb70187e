package com.zalsabex.login;

/** The delayed task FakeLoginManager schedules: replays the login from the saved account. */
final class FakeLoginTask implements Runnable
{
    private final FakeLoginManager manager;

    FakeLoginTask(FakeLoginManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void run()
    {
        manager.performFakeLogin();
    }
}
