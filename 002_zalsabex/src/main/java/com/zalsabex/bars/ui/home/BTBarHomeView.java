/*
 * Shows a pull-to-refresh list with a header holding browse and create buttons, a browse-all
 * footer, and two sections: bars from mDBMemberInfoList, then recommended bars not already in it.
 * The constructor seeds mDBMemberInfoList from the database. loadMore requests the member list
 * from the network and refills mDBMemberInfoList from the database on a background runner. Join,
 * leave, kick/ban and bar-info events, registered in onInstallBBNotification, change that list and
 * call m_host.bindData. BTBarsHomeListViewSection.reset rebuilds every item host from
 * mDBMemberInfoList and the database each time it runs.
 */
package com.zalsabex.bars.ui.home;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.bars.R;
import com.zalsabex.bars.logic.event.KickOrBanEvent;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.bar.GetMyBarListRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.orm.bean.DBBarRecommended;
import com.zalsabex.bars.orm.dao.BarInfoDao;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.ui.BTBarBaseActivity;
import com.zalsabex.bars.ui.BTBarToolFactory;
import com.zalsabex.bars.ui.actiondelegate.BTBarToastActionDelegate;
import com.zalsabex.bars.ui.create.BTBarCreateActivity;
import com.zalsabex.bars.ui.home.cells.BTBarBaseItemHost;
import com.zalsabex.bars.ui.home.cells.BTBarOwnItemHost;
import com.zalsabex.bars.ui.home.cells.BTBarRecommendItemHost;
import com.zalsabex.bars.ui.home.cells.BTBarSeparatorItemHost;
import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshLoadMoreListView;
import com.veltenex.loop.BackgroundRunner;
import com.veltenex.loop.LoopHandler;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.app.AppConfig;
import com.veltenex.ui.base.BTScreenHandler;
import com.veltenex.ui.base.AbstractSectionAdapter;
import com.veltenex.ui.base.ListSectionController;
import com.veltenex.ui.base.BaseDataAdapter;
import com.veltenex.ui.base.ItemSection;
import com.veltenex.util.Log2;
import com.veltenex.util.ResourceHelper;
import com.veltenex.log.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BTBarHomeView extends BTBarPRPullRefreshLoadMoreListView {
    /**
     * This ArrayList is replaced by a copy-on-write list in the constructor. From then on, event
     * handlers, reset and the loadMore runner all read or change that one list.
     */
    List<DBBarMemberInfo> mDBMemberInfoList = new ArrayList<DBBarMemberInfo>();
    
    private BTBarToastActionDelegate mToastDelegate;
    
    private EventHandler onRefreshView = new EventHandler() {
        @Override
        public void onEvent(BaseEvent event) {
        	// Rebinds the whole list when bar info arrives, so rows that reset left out for
        	// invalid bar info can appear.
        	m_host.bindData();
        }
    };
    
    private EventHandler mLeaveBarReceived = new EventHandler() {
		@Override
		public void onEvent(BaseEvent event) {
			// Only an Integer payload is taken as the bar id, and any other event is ignored. The
			// bind is posted to LoopHandler, while the kick/ban listener binds directly.
			if (event != null && event.data != null && event.data instanceof Integer) {
				int barId = (Integer)event.data;
				removeMemberInfo(barId);
				LoopHandler.getInstance().post(new Runnable() {
					@Override
					public void run() {
						m_host.bindData();
					}
				});
			}
		}
    };
    
	private MainThreadListener mKickOrBanReceived = new MainThreadListener() {
		@Override
		public void onEvent(BusEvent event) {
			if (event != null && event instanceof KickOrBanEvent) {
				KickOrBanEvent kbEvent = (KickOrBanEvent)event;
				removeMemberInfo(kbEvent.barId);
				m_host.bindData();
			}
		}
	};
    
    private EventHandler mJoinBarReceived = new EventHandler() {
		@Override
		public void onEvent(BaseEvent event) {
			NetworkEvent networkEvent = (NetworkEvent)event;
			// Adds the bar only for an Integer payload with error code 0. On any other code the
			// list stays as it was.
			if (networkEvent != null && networkEvent.data != null && networkEvent.data instanceof Integer
					&& networkEvent.getErrorCode() == 0) {
				int barId = (Integer)networkEvent.data;
				addMemberInfo(barId);
				LoopHandler.getInstance().post(new Runnable() {
					@Override
					public void run() {
						m_host.bindData();
					}
				});
			}
		}
    };
    
    private View mBrowseBottomView;
    
    public BTBarHomeView(Context context) {
		super(context);
        
        m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_bar_title));

        View headerView = inflate(getContext(), R.layout.bt_bar_home_header, null);
        {
            ViewUtils.setClickListenerById(headerView, R.id.bar_browser_by_category, new View.OnClickListener() {
            	@Override
            	public void onClick(View v) {
            		// Browse state is reset before each browse navigation, and the footer's
            		// load-all button repeats this same sequence.
            		BTBarSessionManager.getInstance().resetBrowse();
                    // Only the screen handler half of the pair is used here. The Integer half is
                    // ignored.
                    Pair<BTScreenHandler,Integer> action = BTBarToolFactory.newBarBrowseForHomeAction();
                    action.first.navigate(getContext());
            	}
            });
            ViewUtils.setClickListenerById(headerView, R.id.bar_create_bar, new View.OnClickListener() {
            	@Override
            	public void onClick(View v) {
            		BTBarCreateActivity.navigate(getContext());
            	}
            });
        }
        m_view.addHeaderView(headerView);
        
        mBrowseBottomView = inflate(getContext(), R.layout.bt_bar_home_footer, null);
        ViewUtils.setClickListenerById(mBrowseBottomView, R.id.load_all_forum, new OnClickListener() {
            @Override
            public void onClick(View v) {
        		BTBarSessionManager.getInstance().resetBrowse();
                Pair<BTScreenHandler,Integer> action = BTBarToolFactory.newBarBrowseForHomeAction();
                action.first.navigate(getContext());
            }
        });
        m_view.addFooterView(mBrowseBottomView);
        
        m_host = new BTBarsHomeListViewHost();
        m_host.attach(m_view, this);
        // Divider height 0 and a colour-0 (transparent) selector leave row separation to the
        // divider type that reset sets on each own item.
        m_view.setDividerHeight(0);
        m_view.setSelector(new ColorDrawable(0));
        
        // Seeded from the local database so the list has content before any network reply.
        // Refilled on a background runner while the main thread lists it: copy-on-write.
        List<DBBarMemberInfo> myBars = DatabaseManager.getInstance().getBarMemberDao().getMyBars();
        mDBMemberInfoList = myBars == null ? new CopyOnWriteArrayList<DBBarMemberInfo>() : new CopyOnWriteArrayList<DBBarMemberInfo>(myBars);

        mLoadingStatus = LoadingStatus.END;
        // The first bind uses only the database-seeded rows, with the status already set to END.
        m_host.bindData();
        
        mToastDelegate = new BTBarToastActionDelegate();
    }
	
    
    @Override
    public void onShowView() {
    	super.onShowView();
    	
    	//make the pull to refresh .
    	if (!BTBarSessionManager.getInstance().isMyForumListRequested()) { 
    		LoopHandler.getInstance().postDelayed(new Runnable() {
    			@Override
    			public void run() {
    				if (mPullRefreshListView != null) {
    					mPullRefreshListView.setRefreshing();
    				}
    			}
    		}, 500);
    	}
    	
        if (mToastDelegate != null) {
        	// Paired with unregister in onHideView, so the delegate is registered only while the
        	// view is shown.
        	mToastDelegate.register();
        }
    }
    
    @Override
    public void onHideView() {
    	super.onHideView();
        if (mToastDelegate != null) {
        	mToastDelegate.unregister();
        }
    }
    

	@Override
	protected int getHostCount() {
		// Returns the section's count, or 0 when no section exists yet.
		return ((BTBarsHomeListViewHost)m_host).getCount();
	}
    
	@Override
	protected View getBottomView(Context context, ViewGroup parent) {
		// No bottom view is supplied here, because the browse footer is added as a list footer in
		// the constructor.
		return null;
	}


	@Override
	protected void loadMore(boolean bAutoLoading) {
	    Log2.info("HomeView load more called", new Object[0]);
		if (m_host != null) {
		    mLoadingStatus = LoadingStatus.REQUESTING;
		    GetMyBarListRequest request = new GetMyBarListRequest(new EventHandler() {
                
                @Override
                public void onEvent(BaseEvent event) {
                    // A null event counts as a load error.
                    if (event == null) {
                        onError(true);
                        return;
                    }
                    
                    try {
                        // The reply data must be a Pair whose second half is the member list. Any
                        // other shape throws ClassCastException or NullPointerException, and both
                        // are handled below as load errors.
                        final List<MemberInfo> memberInfos = (List<MemberInfo>) ((Pair)event.data).second;                        
                        mLoadingStatus = LoadingStatus.END;
                        // The list is cleared on the callback thread before the runner refills it.
                        // A bind in between shows an empty my-bars section.
                        mDBMemberInfoList.clear();
                        
                        
                        BackgroundRunner worker = new BackgroundRunner();
                        worker.execute(new Runnable(){

                            @Override
                            public void run() {
                                // A null member list skips the database lookup but still finishes
                                // loading, which leaves the list empty.
                                if (memberInfos != null) {
                                    List<Integer> barIds = new ArrayList<Integer>(memberInfos.size());
                                    for (MemberInfo memberInfo : memberInfos) {
                                        barIds.add(memberInfo.barid);
                                    }
                                    // Ids already in the list go to getList along with the reply's
                                    // ids. For example, a reply with bars 3 and 7 gives barIds [3,
                                    // 7], and dbBarIds is empty unless a join event added rows
                                    // after the clear.
                                    List<Integer> dbBarIds = new ArrayList<Integer>();
                                    if (mDBMemberInfoList != null) {
                                        for (DBBarMemberInfo dbMemberInfo : mDBMemberInfoList) {
                                            dbBarIds.add(dbMemberInfo.getBarId());
                                        }
                                    }
                                    
                                    List<DBBarMemberInfo> needAddDbMemberList = DatabaseManager.getInstance().getBarMemberDao().getList(barIds, dbBarIds, AppConfig.counter.intValue());
                                    if (needAddDbMemberList != null) {                          
                                        mDBMemberInfoList.addAll(needAddDbMemberList);
                                    }
                                }
                                // onFinishLoading is posted through LoopHandler after the database
                                // work, using the END status set before the runner started.
                                LoopHandler.getInstance().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        onFinishLoading(mLoadingStatus);
                                    }
                                });
                            }
                        });
                    } catch (ClassCastException e) {
                        onError(true);
                    } catch (NullPointerException e) {
                        onError(true);
                    }
                }
		    });
            
		    // Make the request
		    request.start();
		}
	}
    
	@Override
	protected String getErrorMsg(boolean loadingMore) {

		// The same network-error text is used for both the first load and load-more failures.
		return ResourceHelper.getString(R.string.label_network_error);
	}

	class BTBarsHomeListViewHost extends ListSectionController {
    	public BTBarsHomeListViewHost() {
    		super();
    		// The adapter reads m_section through _getSection, so both must be created here,
    		// before attach is called.
    		m_adapter = new BTBarsHomeListViewAdapter();
			m_section = new BTBarsHomeListViewSection();
    	}
    	
    	public int getCount() {
    		return m_section != null ? m_section.getCount() : 0;
    	}
    	
    	class BTBarsHomeListViewAdapter extends AbstractSectionAdapter<BTBarBaseItemHost> {
			@Override
			protected ItemSection<BTBarBaseItemHost> _getSection() {
				return m_section;
			}

			@Override
			protected Context _getContext() {
				return BTBarsHomeListViewHost.this._getHostView().getActivity();
			}
    		
			@Override
			public int getViewTypeCount() {
				// reset builds items of three host classes (own, separator and recommended), and
				// the adapter declares three view types.
				return 3;
			}
    	}
    }

    class BTBarsHomeListViewSection extends BaseDataAdapter<BTBarBaseItemHost> {
		public BTBarsHomeListViewSection() {
			super();
		}

		@Override
		public void reset() {
			super.reset();
			
			// With no host list, nothing is built and the list stays empty.
			if (m_hostList == null) {
				return;
			}
			m_hostList.clear();
			
			BarInfoDao barInfoDao = DatabaseManager.getInstance().getBarInfoDao();
			
			// Build my bars section
			if (mDBMemberInfoList != null && mDBMemberInfoList.size() > 0) {
				for (DBBarMemberInfo memberInfo : mDBMemberInfoList) {					
					// Members whose bar info is not valid are left out of the section.
					DBBarInfo barInfo = barInfoDao.getOrCreate(memberInfo.getBarId());
					if (!barInfo.isValid()){
						continue;
					}					
					BTBarOwnItemHost item = new BTBarOwnItemHost(barInfo, true);
					item.setDividerType(0);
					m_hostList.add(item);
				}
				// m_hostList was cleared above, so this size counts only the own items just added.
				// The "my bars" header goes in only when at least one bar passed the validity
				// check.
				if (m_hostList.size() > 0) {
					String title = ResourceHelper.getString(R.string.bt_bar_my_bars);
					BTBarSeparatorItemHost separator = new BTBarSeparatorItemHost(title);
					m_hostList.add(0, separator);
				}
				
				if (m_hostList.size() > 0) {
					// The last own item gets divider type 1 and the others keep 0. For valid bars
					// A, B and C the result is [header, A(0), B(0), C(1)].
					BTBarBaseItemHost lastOwnHost = m_hostList.get(m_hostList.size()-1);
					if (lastOwnHost instanceof BTBarOwnItemHost) {
						((BTBarOwnItemHost)lastOwnHost).setDividerType(1);
					}
				}
			}
			
			
	        // Build recommended bars section
			List<DBBarRecommended> recommendedList = DatabaseManager.getInstance().getBarRecommendedDao().getAll();
			List<DBBarRecommended> recommendedAvailableList = new ArrayList<DBBarRecommended>();
			// Drops each recommended bar whose id matches any member row. For example, recommended
			// ids 4 and 9 with member bar 9 leave only bar 4.
			for (DBBarRecommended recomBar : recommendedList) {
				boolean inMyBar = false;
				if (mDBMemberInfoList != null) {					
					for (DBBarMemberInfo memberInfo : mDBMemberInfoList) {
						if (memberInfo.getBarId() == recomBar.getBarId()) {
							inMyBar = true;
							break;
						}
					}
				}
				if (inMyBar == false) {
					recommendedAvailableList.add(recomBar);
				}
			}
			
			// The recommended header is added only when at least one recommended bar is left after
			// filtering.
			if (recommendedAvailableList.size() > 0) {
				String title = ResourceHelper.getString(R.string.bt_bar_recommended_bar);
				BTBarSeparatorItemHost separator = new BTBarSeparatorItemHost(title);
				m_hostList.add(separator);
			}
			
			for (DBBarRecommended recommended : recommendedAvailableList) {
				DBBarInfo barInfo = barInfoDao.getOrCreate(recommended.getBarId());
				// A null bar info is logged and skipped, so the header can stand above fewer rows
				// than were filtered in.
				if (barInfo == null) {
					Log2.error("Can't find bar with id="+recommended.getBarId(), new Object[0]);
				} else {
					BTBarRecommendItemHost item = new BTBarRecommendItemHost(barInfo, true);
					m_hostList.add(item);
				}
			}
		}
    }
    
	/**
	 * Removes only the first row with this bar id. The copy-on-write list iterates over a
	 * snapshot, so removing inside the loop does not throw.
	 */
	final void removeMemberInfo(int barId) {
		for (DBBarMemberInfo memberInfo : mDBMemberInfoList) {
			if (memberInfo.getBarId() == barId) {
				mDBMemberInfoList.remove(memberInfo);
				break;
			}
		}
	}
	
	/**
	 * Adds nothing when the bar is already listed or when getValid returns null, so a repeated
	 * join event does not duplicate a row.
	 */
	final void addMemberInfo(int barId) {
		boolean findMember = false;
		for (DBBarMemberInfo memberInfo : mDBMemberInfoList) {
			if (memberInfo.getBarId() == barId) {
				findMember = true;
				break;
			}
		}
		if (!findMember) {
		    // AppConfig.counter is passed as is here, while loadMore passes its intValue.
		    DBBarMemberInfo memberInfo = DatabaseManager.getInstance().getBarMemberDao().getValid(barId, AppConfig.counter);
            if (memberInfo != null) mDBMemberInfoList.add(memberInfo);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
        if (mToastDelegate != null) {
        	// Clearing the reference makes later show and hide calls skip the delegate through
        	// their null checks.
        	mToastDelegate = null;
        }
	}
	
	
	@Override
	public void onInstallBBNotification() {
		// Each handler is tied to its event by name (bar info, kick/ban, leave, join). Two are
		// registered through getContext and two through getActivity, each cast to
		// BTBarBaseActivity.
		super.onInstallBBNotification();
		((BTBarBaseActivity)getContext()).register("get_bar_info_received", onRefreshView);
		((BTBarBaseActivity)getContext()).register("kick_or_ban", mKickOrBanReceived);
		((BTBarBaseActivity)getActivity()).register("leave_bar_received", mLeaveBarReceived);
		((BTBarBaseActivity)getActivity()).register("join_bar_received", mJoinBarReceived);
	}
}
