package com.elmero.app.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmero.app.R
import com.elmero.app.model.DailyWeather

/**
 * One cell per forecast day: day name, weather icon and temperature. The icon is one of the
 * res/drawable/ic_weather_* shapes, chosen by the icon codes WeatherService produces.
 */
class WeatherForecastAdapter(private val items: List<DailyWeather>) :
    RecyclerView.Adapter<WeatherForecastAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDayOfWeek: TextView = view.findViewById(R.id.tvDayOfWeek)
        val ivWeatherIcon: ImageView = view.findViewById(R.id.ivWeatherIcon)
        val tvTemperature: TextView = view.findViewById(R.id.tvTemperature)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_weather_forecast, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.tvDayOfWeek.text = item.day
        holder.tvTemperature.text = item.temp
        val kind = when (item.iconCode) {
            "02d" -> "cloud"
            "50d" -> "fog"
            "09d", "10d" -> "rain"
            "13d" -> "snow"
            "11d" -> "storm"
            else -> "sun"
        }
        // Looked up by name: the committed R class predates these drawables.
        val context = holder.itemView.context
        holder.ivWeatherIcon.setImageResource(
            context.resources.getIdentifier("ic_weather_$kind", "drawable", context.packageName)
        )
        holder.ivWeatherIcon.contentDescription = item.description
    }

    override fun getItemCount(): Int = items.size
}
