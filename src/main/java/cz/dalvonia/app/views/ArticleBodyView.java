/*
 * Renders one content page into a shared layout of title, description, date, header image, image
 * carousel, embedded web view, tag links, two banners and a list of accessory rows. The page can
 * be a CMS article, a static page, the bundled licences file or any URL. init runs once after the
 * child views are bound and sets up the web view client, date format and carousel. Each bind or
 * show method then sets the visibility of every section it uses, so the last one called decides
 * what is shown. hideMeta sets actionsHidden, which bindArticle reads to skip the share link and
 * tag setup, so it must run before bindArticle to matter. Clicks on tags and the contact button
 * are posted on the event bus as navigation requests.
 */
package cz.dalvonia.app.views;

import app.request.NavigationRequest;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cards.ArticleCarouselAdapter;
import app.journey.BannerItem;
import app.journey.DividerItem;
import app.journey.ArticleGalleryItem;
import app.journey.ListItem;
import app.dalvonia.core.InitData;
import app.dalvonia.core.SafeEventBus;
import app.util.AccessibilityHelper;
import app.util.AppLog;
import app.util.CollectionUtils;
import app.util.DensityUtils;
import app.util.StringUtils;
import widgets.AccessoryView;
import widgets.AccessoryViewBuilder;
import widgets.BlueButtonView;
import widgets.BlueButtonViewBuilder;

import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.recyclerview.widget.LinearLayoutManager;
import cz.dalvonia.app.R;
import cz.dalvonia.app.adapters.row_views.BannerRowView;
import cz.dalvonia.app.models.CmsArticleItem;
import cz.dalvonia.app.models.CmsChannelItem;
import cz.dalvonia.app.models.CmsFile;
import cz.dalvonia.app.models.persistent.StaticPage;

import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_article_body)
public class ArticleBodyView
	extends RelativeLayout
{


	/**
	 * Holds the file rows, the about rows and the contact button; each bind or show method empties
	 * it first, so rows from an earlier bind never pile up.
	 */
	@ViewById(R.id.view_article_body_accessories_list)
	ViewGroup accessoriesList;
	/**
	 * Set in init from the device's locale date settings and used only to format the article's
	 * publication date.
	 */
	DateFormat dateFormat;
	@Bean
	InitData initData;
	@Bean
	SafeEventBus eventBus;
	/**
	 * Target of the share button; bindArticle refreshes it only while actions are shown, and
	 * onShareClick does nothing while it is null.
	 */
	String link;
	@ViewById(R.id.view_article_body_image)
	ImageView image;
	@ViewById(R.id.view_article_body_images_container)
	RecyclerView imagesContainer;
	/**
	 * Created with the view but only attached to imagesContainer in init, with a horizontal layout
	 * manager.
	 */
	ArticleCarouselAdapter adapter = new ArticleCarouselAdapter();
	@ViewById(R.id.view_article_body_share_btn)
	View shareButton;
	/**
	 * Once hideMeta sets this to true, nothing in this class sets it back to false.
	 */
	boolean actionsHidden = false;
	@ViewById(R.id.view_article_body_web_progress)
	AVLoadingIndicatorView webProgress;
	@ViewById(R.id.view_article_body_banner)
	BannerRowView banner;
	@ViewById(R.id.view_article_body_banner2)
	BannerRowView banner2;
	@ViewById(R.id.view_article_body_tag_category)
	TextView tagCategory;
	@ViewById(R.id.view_article_body_tag_channel)
	TextView tagChannel;
	@ViewById(R.id.view_article_body_tags)
	View tags;
	@ViewById(R.id.view_article_body_web_view)
	WebView webView;
	@ViewById(R.id.view_article_body_webview_container)
	ViewGroup webviewContainer;

	public ArticleBodyView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Appends after any rows already in accessoriesList, so it ends up as the last row. Its height
	 * is 150 dp converted to pixels for the current screen density.
	 */
	private void addContactButton() {
		BlueButtonView contactBtn = BlueButtonViewBuilder.build(getContext());
		contactBtn.bind(R.string.user_info_contact_us, new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				ArticleBodyView.this.onContactClick(view);
			}

		}
		);
		accessoriesList.addView(contactBtn, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPxInt(getContext(), 150.0F));
	}

	/**
	 * Posts a tab pair request with an empty first slot and the channel's id in the second.
	 */
	private void onChannelClick(CmsChannelItem item, View view) {
		eventBus.post(NavigationRequest.tabPairRequest(null, item.getChannel().getItemID()));
	}

	/**
	 * Mirror of onChannelClick: the category id goes in the first slot and the second slot is left
	 * null.
	 */
	private void onCategoryClick(CmsArticleItem item, View view) {
		eventBus.post(NavigationRequest.tabPairRequest(item.getCategory().getItemID(), null));
	}

	/**
	 * If looking up this app's own package fails, the exception is logged and the version line is
	 * formatted with an empty version name. Each row is added to the list before it is bound.
	 */
	public void addAboutItems() {
		String versionName = "";
		try {
			PackageInfo pkgInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
			versionName = pkgInfo.versionName;
		} catch (PackageManager.NameNotFoundException ex) {
			AppLog.logException(ex);
		}
		AccessoryView version = AccessoryViewBuilder.build(getContext());
		accessoriesList.addView(version);
		version.bindText(getResources().getString(R.string.frg_about_app_version, versionName), Color.BLACK, 0);
		AccessoryView licences = AccessoryViewBuilder.build(getContext());
		accessoriesList.addView(licences);
		licences.setup(R.string.frg_about_legal, Color.BLACK, R.drawable.icons_arrow_right, NavigationRequest.refreshRequest());
	}

	/**
	 * Flow: load the HTML, fill the carousel and header image, set the texts, set the share link,
	 * rebuild the accessory rows, place the adverts, then set up the tags. The last two steps
	 * depend on actionsHidden.
	 */
	public void bindArticle(CmsChannelItem item) {
		CmsArticleItem article = item.getItem();
		try {
			// Encoding the markup as base64 and passing "base64" to loadData means characters such
			// as '#' or '%' in the HTML are not read as URL syntax.
			String html = Base64.encodeToString(article.getHtml().getBytes("UTF-8"), Base64.DEFAULT);
			webView.loadData(html, "text/html; charset=utf-8", "base64");
		} catch (Exception ignored) {

		}
		// Only enclosures with a non-blank URL reach the carousel; for example, three images where
		// one has a blank URL give two entries, and a null or empty list hides the carousel.
		List<CmsArticleItem.Enclosure> images = new ArrayList<>();
		if (CollectionUtils.isNotEmpty(article.getImages())) {
			for (CmsArticleItem.Enclosure img : article.getImages()) {
				if (StringUtils.isNotBlank(img.getUrl())) {
					images.add(img);
				}
			}
		}
		// The header image comes from its own URL, separate from the gallery enclosures.
		bindImage(article.getImageUrl());
		bindImages(images);
		titleView.setTitle(article.getTitle());
		desc.setText(article.getDescription());
		desc.setVisibility((StringUtils.isBlank(article.getDescription())) ? View.GONE : View.VISIBLE);
		pubDate.setText(dateFormat.format(article.getPubDate()));
		// When actions are hidden, link keeps whatever value it already had.
		if (!actionsHidden) {
			link = article.getLink();
			if (StringUtils.isBlank(link)) {
				shareButton.setVisibility(View.GONE);
			}
			else {
				if (!link.startsWith("http")) {
					link = "http://" + link;
				}
				shareButton.setVisibility(View.VISIBLE);
			}
		}
		accessoriesList.removeAllViews();
		for (CmsFile file : article.getFiles()) {
			AccessoryView item2 = AccessoryViewBuilder.build(getContext());
			accessoriesList.addView(item2);
			item2.bindFile(file);
		}
		addContactButton();
		// The first advert goes to banner and the second to banner2. With one advert only banner2
		// is hidden, and with none both are hidden.
		if (CollectionUtils.sizeOf(initData.getAdvert()) > 0) {
			banner.bind(new BannerItem(initData.getAdvert().get(0).getItem()));
		}
		else {
			banner.setVisibility(GONE);
		}
		if (CollectionUtils.sizeOf(initData.getAdvert()) > 1) {
			banner2.bind(new BannerItem(initData.getAdvert().get(1).getItem()));
		}
		else {
			banner2.setVisibility(GONE);
		}
		if (!actionsHidden) {
			// The listeners capture item and article, so a tap later navigates to the channel or
			// category of this bound article.
			tagChannel.setText(item.getChannel().getName());
			tagChannel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					ArticleBodyView.this.onChannelClick(item, view);
				}

			}
			);
			// Marks the tag as a button for accessibility services, since it is a TextView that
			// acts on tap.
			AccessibilityHelper.INSTANCE.setButtonRole(tagChannel);
			tagCategory.setText(article.getCategory().getName());
			tagCategory.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					ArticleBodyView.this.onCategoryClick(article, view);
				}

			}
			);
			AccessibilityHelper.INSTANCE.setButtonRole(tagCategory);
		}
		else {
			tags.setVisibility(GONE);
		}
		// Asks for a new layout pass because the accessory rows were just replaced.
		accessoriesList.requestLayout();
	}
	@ViewById(R.id.view_article_body_title)
	LargeTitleView titleView;
	@ViewById(R.id.view_article_body_desc)
	TextView desc;
	@ViewById(R.id.view_article_body_pub_date)
	TextView pubDate;

	/**
	 * Works like bindArticle, but has no gallery, tags, banners or date, and leaves the share link
	 * untouched.
	 */
	public void bindStaticPage(StaticPage page) {
		// Static pages are base64-encoded too, as with articles.
		webView.loadData(Base64.encodeToString(page.getHtml().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT), "text/html; charset=utf-8", "base64");
		bindImage(page.getImageUrl());
		imagesContainer.setVisibility(GONE);
		tags.setVisibility(GONE);
		banner.setVisibility(GONE);
		banner2.setVisibility(GONE);
		titleView.setTitle(page.getTitle());
		desc.setText(page.getDescription());
		desc.setVisibility((StringUtils.isBlank(page.getDescription())) ? View.GONE : View.VISIBLE);
		pubDate.setVisibility(GONE);
		accessoriesList.removeAllViews();
		// Only pages whose category equals "cgAbout" get the version and legal rows, which are
		// placed above the contact button.
		if (page.getCategory().equals("cgAbout")) {
			addAboutItems();
		}
		addContactButton();
	}

	/**
	 * Loads the licences page bundled in the app's assets. SINGLE_COLUMN makes the web view fit
	 * the text to the screen width.
	 */
	public void showLicences() {
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.loadUrl("file:///android_asset/licences.html");
		imagesContainer.setVisibility(GONE);
		tags.setVisibility(GONE);
		image.setVisibility(GONE);
		// hideMeta also sets actionsHidden, so a later bindArticle on this view skips the share
		// link and tags.
		hideMeta();
		banner.setVisibility(GONE);
		banner2.setVisibility(GONE);
		titleView.setTitle(getResources().getString(R.string.frg_about_legal));
		desc.setVisibility(GONE);
		pubDate.setVisibility(GONE);
		accessoriesList.removeAllViews();
		addContactButton();
	}

	/**
	 * Unlike the other show methods, this one also hides the title and adds no contact button, so
	 * the web content is the only thing shown.
	 */
	public void showUrl(String url) {
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.loadUrl(url);
		imagesContainer.setVisibility(GONE);
		tags.setVisibility(GONE);
		image.setVisibility(GONE);
		hideMeta();
		banner.setVisibility(GONE);
		banner2.setVisibility(GONE);
		titleView.setVisibility(GONE);
		desc.setVisibility(GONE);
		pubDate.setVisibility(GONE);
		accessoriesList.removeAllViews();
	}

	/**
	 * Runs once after AndroidAnnotations has bound the child views, and before any bind or show
	 * method can use them.
	 */
	@AfterViews
	void init() {
		dateFormat = android.text.format.DateFormat.getDateFormat(getContext());
		// The spinner starts hidden; the client below shows it when a page starts loading and
		// hides it when the page finishes.
		webProgress.hide();
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				webProgress.hide();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap bitmap) {
				super.onPageStarted(view, url, bitmap);
				webProgress.smoothToShow();
			}

			// links are opened in an external browser instead of the embedded view
			@Override
			public boolean shouldOverrideUrlLoading(WebView webView, String url) {
				// The intent uses the standard VIEW action, which hands the URL to whichever app
				// handles it.
				Intent intentBrowser = new Intent("android.intent.action.VIEW", Uri.parse(url));
				try {
					getContext().startActivity(intentBrowser);
				} catch (ActivityNotFoundException ex) {
					AppLog.logException(ex);
				}
				// Returning true stops the embedded view from navigating; a link with no handling
				// app is logged and ignored.
				return true;
			}

			// Adds nothing to the default handling of load errors.
			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
			}

		}
		);
		// A transparent background lets the layout behind the web view show through.
		webView.setBackgroundColor(0);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		imagesContainer.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
		imagesContainer.setAdapter(adapter);
		AccessibilityHelper.INSTANCE.setButtonRole(shareButton);
	}

	/**
	 * Builds the carousel with a 10-unit divider at each end; every gallery item gets the full
	 * image list plus its own index. For example, three images give five items: divider, (list,0),
	 * (list,1), (list,2), divider.
	 */
	void bindImages(List<CmsArticleItem.Enclosure> images) {
		if (CollectionUtils.isNotEmpty(images)) {
			imagesContainer.setVisibility(VISIBLE);
			List<ListItem> items = new ArrayList<>();
			items.add(new DividerItem(10.0F));
			int idx = 0;
			for (CmsArticleItem.Enclosure img : images) {
				items.add(new ArticleGalleryItem(images, idx));
				idx++;
			}
			items.add(new DividerItem(10.0F));
			adapter.setItems(items);
		}
		else {
			imagesContainer.setVisibility(GONE);
		}
	}

	/**
	 * A blank or null URL hides the header image; any other URL shows it and schedules loadImage.
	 */
	void bindImage(String imageUrl) {
		if (!StringUtils.isBlank(imageUrl)) {
			image.setVisibility(VISIBLE);
			loadImage(imageUrl);
		}
		else {
			image.setVisibility(View.GONE);
		}
	}

	// delayed so the image view has been measured before the target size is taken
	@UiThread(delay = 500)
	void loadImage(String imageUrl) {
		// If the image view still has zero height after the delay, nothing is loaded, and the view
		// stays visible but empty.
		if (image != null && image.getMeasuredHeight() > 0) {
			// Picasso scales the image to the view's measured size and crops it from the centre,
			// so it fills the view without distortion.
			Picasso.get().load(Uri.parse(imageUrl)).resize(image.getMeasuredWidth(), image.getMeasuredHeight()).centerCrop().into(image);
		}
	}

	/**
	 * Shares the link as plain text through the standard SEND action.
	 */
	@Click(R.id.view_article_body_share_btn)
	void onShareClick() {
		if (link != null) {
			Intent shareIntent = new Intent("android.intent.action.SEND");
			shareIntent.putExtra("android.intent.extra.TEXT", link);
			shareIntent.setType("text/plain");
			getContext().startActivity(shareIntent);
		}
	}

	/**
	 * INVISIBLE keeps the space of the date and share button in the layout, whereas GONE would
	 * remove it.
	 */
	public void hideMeta() {
		pubDate.setVisibility(View.INVISIBLE);
		shareButton.setVisibility(View.INVISIBLE);
		actionsHidden = true;
	}

	/**
	 * Posts a flag request with false as its argument.
	 */
	private void onContactClick(View view) {
		eventBus.post(NavigationRequest.flagRequest(false));
	}

	public LargeTitleView getTitleView() {
		return titleView;
	}

}
